/*
 * A two-argument suspend lambda that, when run, calls block with the stored input and completes
 * with block's result. invoke builds a fresh copy bound to the given continuation through create,
 * then runs invokeSuspend with Unit, so each invocation starts from new state. The scope argument
 * is passed to create but is not used.
 */
package app.network4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.ViewUtils;

public final class SuspendInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 block;
   public final Object input;

   public SuspendInvoker(Object input, Continuation completion, Function1 block) {
      // Arity 2 matches Function2, which takes the scope and the continuation.
      super(2, completion);
      this.block = block;
      this.input = input;
   }

   @Override
   public final Continuation create(Object obj, Continuation completion) {
      return (Continuation)(new SuspendInvoker (this.input, completion, this.block));
   }

   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      return ((SuspendInvoker)this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ViewUtils.unwrapOrThrow($result);
      // Whatever block returns becomes the return value of invokeSuspend.
      return this.block.invoke(this.input);
   }
}
