package app.completion.sync;

import app.dispatch3.TaggedDispatcher;

public final class CreationRepositoryContinuation extends o70.c_2 {
   public Object result;
   public int changing;
   public final TaggedDispatcher repository;

   public CreationRepositoryContinuation(TaggedDispatcher repository, m70.e_2 continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit on changing and re-enters fetchDirections. A value returned without
      // suspending is boxed in a new i70.j_2.
      this.changing |= Integer.MIN_VALUE;
      Object value = this.repository.fetchDirections(null, this);
      if (value == n70.a_2.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new i70.j_2(value);
      }
   }
}
