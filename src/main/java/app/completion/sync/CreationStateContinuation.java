/*
 * Resumption frame for SolriZoScheduler.schedule. It stores the delivered result, sets the sign
 * bit of label, and calls schedule again on the same scheduler, passing 0L and null in place of
 * the real arguments.
 */
package app.completion.sync;

public final class CreationStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public SolriZoScheduler L$0;
   public long J$0;
   public Object result;
   public int label;
   public final SolriZoScheduler this$0;

   public CreationStateContinuation(SolriZoScheduler scheduler, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.schedule(0L, null, this);
   }
}
