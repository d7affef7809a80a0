package app.completion.sync;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int changing;
   public final app.diagnostics4.TaggedDispatcher dispatcher;

   public FlowContinuation(app.diagnostics4.TaggedDispatcher dispatcher, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit on changing and re-enters awaitDelay. A value returned without
      // suspending is boxed in a new kotlin.Result.
      this.changing |= Integer.MIN_VALUE;
      Object value = this.dispatcher.awaitDelay(0L, this);
      if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new kotlin.Result(value);
      }
   }
}
