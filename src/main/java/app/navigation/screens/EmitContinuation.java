/*
 * Lets SuspendingCollector.emit resume after a suspension. The coroutine machinery passes the
 * outcome to invokeSuspend, which stores it and calls emit again with null and this object.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collect.SuspendingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    @Nullable
    public Object result;

    public int stateBits;

    public final SuspendingCollector collector;

    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Setting the sign bit marks this object as resumed, and OR keeps any lower bits that are
        // already set.
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public EmitContinuation(SuspendingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

}
