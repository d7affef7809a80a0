/*
 * Keeps the suspended state of DispatchingCollector.emit: the last result, a label and the
 * collector. On resumption it re-enters emit with a null value and this object as the
 * continuation, after setting the sign bit of label.
 */
package app.navigation7;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow3.DispatchingCollector;

public final class EmitContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final DispatchingCollector flow;

	public EmitContinuation( DispatchingCollector dispatchingCollector, Continuation continuation ) {
		super( continuation );
		this.flow = dispatchingCollector;
	}

	@Override
	public final Object invokeSuspend( Object result ) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.flow.emit( null, this );
	}
}
