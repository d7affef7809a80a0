/*
 * Holds the suspended state of DispatchingCollector.emit; resuming stores the result, marks the
 * label and calls emit again with this continuation.
 */
package app.navigation3;

import app.flow3.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
	public final DispatchingCollector collector;
	public int label;
	public Object result;

	public FlowCollectContinuation(DispatchingCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit of label is the Kotlin coroutine convention that marks this
		// continuation as resumed, so emit can continue from the saved state.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
