/*
 * Holds the suspension frame for SuspendingCollector.emit. When resumed, it stores the incoming
 * result and marks label. It then calls emit again, passing itself so that emit continues from the
 * saved state.
 */
package app.gotonavigation.actions;

import app.collect.SuspendingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
        public Object result;
        public int label;
        public final SuspendingCollector collector;

        public EmitStateContinuation(SuspendingCollector collector, Continuation completion) {
            super(completion);
            this.collector = collector;
        }

        @Override
        public final Object invokeSuspend(Object suspendResult) {
            this.result = suspendResult;
            // Setting the sign bit follows the Kotlin coroutine convention. It tells emit that
            // this frame is being resumed, so emit reuses the frame instead of allocating a new
            // one.
            label |= Integer.MIN_VALUE;
            return collector.emit(null, this);
        }
    }
