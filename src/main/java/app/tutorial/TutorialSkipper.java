/*
 * Coroutine lambda that tells the view model's analytics tracker the tutorial was stopped, without
 * touching any UI state. invoke obtains a fresh copy bound to the same view model through create
 * and runs invokeSuspend on it once, returning Unit.
 */
package app.tutorial;


import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class TutorialSkipper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TutorialViewModel viewModel;

    public TutorialSkipper(TutorialViewModel tutorialViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = tutorialViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TutorialSkipper(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TutorialSkipper tutorialSkipper = (TutorialSkipper) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tutorialSkipper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only if the resume value holds a failure; invoke always passes
        // Unit, so execution continues.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.analyticsTracker.onStopped();
        return Unit.INSTANCE;
    }
}
