package app.norlera;

import com.torrodex.outdoor.norlera.ui.NorleRaViewModel;

import i70.w_2;

import app.profile.settings.d0_2;

public final class PublishReviewCoroutine extends o70.i_2 implements v70.e_2 {
   public final NorleRaViewModel viewModel;

   public PublishReviewCoroutine(NorleRaViewModel vm, m70.e_2 cont) {
      super(2, cont);
      this.viewModel = vm;
   }

   @Override
   public final m70.e_2 create(Object value, m70.e_2 cont) {
      return new PublishReviewCoroutine(this.viewModel, cont);
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      return ((PublishReviewCoroutine)this.create(((d0_2)scope), ((m70.e_2)cont))).invokeSuspend(w_2.a);
   }

   /**
    * Only records a screen view through analytics. Nothing else happens on this path.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      ay.h_2.x0(result);
      this.viewModel.analytics.trackScreenView();
      return w_2.a;
   }
}
