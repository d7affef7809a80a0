/*
 * Resumption frame for CompletionSubmitter.submit. It stores the delivered result, sets the sign
 * bit of label, and calls submit again on the same submitter with 0L in place of the original
 * argument.
 */
package app.completion.sync;

public final class DelayedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public CompletionSubmitter L$0;
   public long J$0;
   public Object result;
   public int label;
   public final CompletionSubmitter this$0;

   public DelayedContinuation(CompletionSubmitter submitter, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = submitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.submit(0L, this);
   }
}
