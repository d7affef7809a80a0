package app.tutorial;

import app.logging.ViewUtils;

import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel;

import i70.w_2;

import app.profile.settings.d0_2;

/**
 * Coroutine body that only reports a skip to the view model's analytics tracker. It leaves the
 * tutorial state unchanged.
 */
public final class TutorialSkipper extends o70.i_2 implements v70.e_2 {
    public final TutorialViewModel viewModel;

    public TutorialSkipper(TutorialViewModel tutorialViewModel, m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = tutorialViewModel;
    }

    @Override
    public final m70.e_2 create(Object obj, m70.e_2 continuation) {
        return new TutorialSkipper(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance synchronously and returns unit.
        TutorialSkipper tutorialSkipper = (TutorialSkipper) create((d0_2) obj, (m70.e_2) obj2);
        w_2 unit = w_2.a;
        tutorialSkipper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.unwrapOrThrow(obj);
        this.viewModel.analyticsTracker.trackSkip();
        return w_2.a;
    }
}
