/*
 * Holds a suspended SuspendingCollector emit; on resume it stores the result, flags the label and
 * re-enters emit with null and itself.
 */
package app.navigation.endsheet;

import app.collect.SuspendingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes the suspended emit call of the collector.
public final class EmitContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final SuspendingCollector collector;

    public EmitContinuation(SuspendingCollector collector, Continuation continuation)
    {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The top bit marks a resumption while the lower bits keep the state label.
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
