package app.completion.sync;

import app.dispatch3.TaggedDispatcher;

public final class CreationRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int changing;
   public final TaggedDispatcher repository;

   public CreationRepositoryContinuation(TaggedDispatcher repository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit on changing and re-enters fetchDirections. A value returned without
      // suspending is boxed in a new kotlin.Result.
      this.changing |= Integer.MIN_VALUE;
      Object value = this.repository.fetchDirections(null, this);
      if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new kotlin.Result(value);
      }
   }
}
