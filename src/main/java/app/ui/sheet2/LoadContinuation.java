/*
 * Holds the suspended state of SheetNestedScrollConnection.settle and re-enters settle with itself
 * when it is resumed.
 */
package app.ui.sheet2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public final SheetNestedScrollConnection service;
    public int label;
    public Object result;
    public long timeMillis;

    public LoadContinuation(final SheetNestedScrollConnection service, final Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Setting the sign bit of label follows the Kotlin coroutine convention that lets settle
        // tell a resumption from a fresh call; both long arguments are zero.
        this.label |= Integer.MIN_VALUE;
        return this.service.settle(0L, 0L, this);
    }
}
