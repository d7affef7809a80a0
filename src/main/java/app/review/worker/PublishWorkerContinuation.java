/*
 * Resumption state for PublishNorleRaWorker.doWork that hands the caller's continuation to
 * ContinuationImpl. On resume, invokeSuspend keeps the result, sets label's top bit through
 * Integer.MIN_VALUE and re-enters doWork with this object.
 */
package app.review.worker;

import com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishWorkerContinuation
	extends ContinuationImpl {
	public final /* synthetic */ PublishNorleRaWorker this$0;
	public Object result;
	public int label;

	public PublishWorkerContinuation(PublishNorleRaWorker publishNorleRaWorker, Continuation continuation) {
		super(continuation);
		this.this$0 = publishNorleRaWorker;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.doWork(this);
	}
}
