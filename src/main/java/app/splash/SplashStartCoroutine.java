/*
 * Coroutine body that starts the splash startup sequence. It launches splashStartupFlow in the
 * view model's own viewModelScope, with the default start and no extra context, then returns Unit
 * at once without waiting. The child belongs to viewModelScope rather than the calling scope, so
 * it is cancelled when the view model is cleared, not when the caller finishes.
 */
package app.splash;

import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SplashStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final SplashViewModel viewModel;

   public SplashStartCoroutine(SplashViewModel vm, kotlin.coroutines.Continuation cont) {
      super(2, cont);
      this.viewModel = vm;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
      // The input value is ignored; only the view model carries over to the new instance.
      return new SplashStartCoroutine(this.viewModel, cont);
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      return ((SplashStartCoroutine)this.create(((CoroutineScope)scope), ((kotlin.coroutines.Continuation)cont))).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      SplashViewModel vm = this.viewModel;
      // launch returns immediately, so this body completes while splashStartupFlow keeps running.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SplashStartupFlowKt.splashStartupFlow(scope, vm, cont));
      return Unit.INSTANCE;
   }
}
