/*
 * Resumption continuation for DispatchingCollector.emit. It stores the resumed result and calls
 * emit again with itself, so that call continues from its saved label.
 */
package app.explore2;

import coroutineimpl.ContinuationImpl;

import app.ui.Continuation;

import app.flow3.DispatchingCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector this$0;

    public EmitContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so emit can tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
