/*
 * Resumption state for SplashInteractor.initializeSplash: invokeSuspend records the delivered
 * result, ORs Integer.MIN_VALUE into label and re-enters initializeSplash with itself, while L$0
 * is a public SplashInteractor slot that survives across those calls.
 */
package app.coroutine.state;

import kotlin.coroutines.Continuation;

public final class StepContinuation
	extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public final /* synthetic */ SplashInteractor this$0;
	public SplashInteractor L$0;
	public Object result;
	public int label;

	public StepContinuation(SplashInteractor splashInteractor, Continuation continuation) {
		super(continuation);
		this.this$0 = splashInteractor;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.initializeSplash(this);
	}
}
