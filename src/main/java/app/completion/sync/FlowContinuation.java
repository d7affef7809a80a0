package app.completion.sync;

public final class FlowContinuation extends o70.c_2 {
   public Object result;
   public int changing;
   public final app.diagnostics4.TaggedDispatcher dispatcher;

   public FlowContinuation(app.diagnostics4.TaggedDispatcher dispatcher, m70.e_2 continuation) {
      super(continuation);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit on changing and re-enters awaitDelay. A value returned without
      // suspending is boxed in a new i70.j_2.
      this.changing |= Integer.MIN_VALUE;
      Object value = this.dispatcher.awaitDelay(0L, this);
      if (value == n70.a_2.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new i70.j_2(value);
      }
   }
}
