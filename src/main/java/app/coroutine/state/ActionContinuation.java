/*
 * Resumption state for AnrLogHandler.process: invokeSuspend stores the delivered result, sets the
 * sign bit of label with Integer.MIN_VALUE, then calls process again with this same object.
 */
package app.coroutine.state;

import app.session.AnrLogHandler;

import kotlin.coroutines.Continuation;

public final class ActionContinuation
	extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public final /* synthetic */ AnrLogHandler this$0;
	public Object result;
	public int label;

	public ActionContinuation(AnrLogHandler anrCollector, Continuation continuation) {
		super(continuation);
		this.this$0 = anrCollector;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.process(this);
	}
}
