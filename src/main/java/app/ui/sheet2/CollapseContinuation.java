/*
 * Holds the suspended state of SheetNestedScrollConnection.collapse and re-enters collapse with
 * itself when it is resumed.
 */
package app.ui.sheet2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollapseContinuation extends ContinuationImpl {
    public final SheetNestedScrollConnection service;
    public int label;
    public Object result;
    public long timeMillis;

    public CollapseContinuation(final SheetNestedScrollConnection service, final Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Setting the sign bit of label follows the Kotlin coroutine convention that lets collapse
        // tell a resumption of this continuation from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.service.collapse(0L, this);
    }
}
