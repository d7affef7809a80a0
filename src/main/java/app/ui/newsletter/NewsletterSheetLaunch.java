/*
 * Coroutine body that starts ViewModelCoroutine in the view model's viewModelScope and returns at
 * once. It does not wait for that work to finish. create builds a fresh copy carrying only the
 * view model. invoke runs create and then invokeSuspend with Unit.
 */
package app.ui.newsletter;

import com.torrodex.outdoor.profile.ui.newsletter.NewsletterBottomSheetViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NewsletterSheetLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsletterBottomSheetViewModel $viewModel;

    /**
     * Arity 2 matches Function2: a CoroutineScope plus the continuation.
     */
    public NewsletterSheetLaunch(NewsletterBottomSheetViewModel viewmodel, Continuation continuation) {
        super(2, continuation);
        $viewModel = viewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model carries over to the new instance.
        return new NewsletterSheetLaunch($viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails the cast with ClassCastException.
        return ((NewsletterSheetLaunch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed result is a failure, throwOnFailure rethrows it before anything is
        // launched.
        ResultKt.throwOnFailure(obj);
        // Starts the view model's work in its own scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope($viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine($viewModel, null));
        // launch is not awaited, so this returns Unit while the launched job may still be running.
        return Unit.INSTANCE;
    }
}
