/*
 * Suspension frame for ResultMappingCollector.emit. Resuming stores the value, sets the top bit of
 * label, and calls emit again with a null item and this frame, returning emit's result unchanged.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class WindowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This class does not assign collector or item; they are public so the code using this frame
     * can hold state in them.
     */
    public ResultMappingCollector collector;
    public FlowCollector item;

    public final ResultMappingCollector outer;

    public WindowCollectContinuation(ResultMappingCollector resultMappingCollector, Continuation continuation) {
        super(continuation);
        this.outer = resultMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
