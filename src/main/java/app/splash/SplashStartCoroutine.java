package app.splash;

import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel;

import i70.w_2;

import app.profile.settings.d0_2;

public final class SplashStartCoroutine extends o70.i_2 implements v70.e_2 {
   public final SplashViewModel viewModel;

   public SplashStartCoroutine(SplashViewModel vm, m70.e_2 cont) {
      super(2, cont);
      this.viewModel = vm;
   }

   @Override
   public final m70.e_2 create(Object value, m70.e_2 cont) {
      // The incoming value is ignored, because each run needs only the view model.
      return new SplashStartCoroutine(this.viewModel, cont);
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      return ((SplashStartCoroutine)this.create(((d0_2)scope), ((m70.e_2)cont))).invokeSuspend(w_2.a);
   }

   /**
    * Hands SplashStartupFlow to y0 with the view model's scope and returns right away, so this
    * coroutine does not wait for startup to finish.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      ay.h_2.x0(result);
      SplashViewModel vm = this.viewModel;
      ao.b_2.y0(ay.c_2.g0(vm), null, 0, new SplashStartupFlow(vm, null), 3);
      return w_2.a;
   }
}
