/*
 * Coroutine body that, given a NorleRaViewModel, calls onRetry on the view model's analytics and
 * finishes without suspending. create ignores its input value and copies only the view model into
 * a fresh instance, and invoke runs that copy at once with Unit.
 */
package app.norlera;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.torrodex.outdoor.norlera.ui.NorleRaViewModel;



public final class PublishReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NorleRaViewModel viewModel;

   public PublishReviewCoroutine(NorleRaViewModel vm, Continuation cont) {
      super(2, cont);
      this.viewModel = vm;
   }

   @Override
   public final Continuation create(Object value, Continuation cont) {
      return new PublishReviewCoroutine(this.viewModel, cont);
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      return ((PublishReviewCoroutine)this.create(((CoroutineScope)scope), ((Continuation)cont))).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown before analytics is touched, so onRetry runs only on a normal
      // start.
      ResultKt.throwOnFailure(result);
      this.viewModel.analytics.onRetry();
      return Unit.INSTANCE;
   }
}
