/*
 * Coroutine body that launches StopNavigationAndSaveActivity for the shared navigation view model
 * in the scope SdkUtils.getViewModelScope returns. create builds a fresh instance per run, invoke
 * runs it with Unit, and invokeSuspend returns right after launching, so the stop-and-save work is
 * not awaited here and runs on in that scope.
 */
package app.navigation.summary;

import app.logging.SdkUtils;
import app.logging.ViewUtils;
import app.navigation.graph.StopNavigationAndSaveActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NavigationRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationSharedViewModel viewModel;

    public NavigationRefreshAction(NavigationSharedViewModel navigationSharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = navigationSharedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationRefreshAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigationRefreshAction navigationRefreshAction = (NavigationRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; the caller always receives Unit.
        navigationRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.unwrapOrThrow(obj);
        NavigationSharedViewModel navigationSharedViewModel = this.viewModel;
        // getClass() acts as a null check, throwing on a null view model before anything is
        // launched.
        navigationSharedViewModel.getClass();
        AppUtils.launchCoroutine(SdkUtils.getViewModelScope(navigationSharedViewModel), null, 0, new StopNavigationAndSaveActivity(navigationSharedViewModel), 3);
        return Unit.INSTANCE;
    }
}
