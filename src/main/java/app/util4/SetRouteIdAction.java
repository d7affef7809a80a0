/*
 * Coroutine body that stores a route id in the view model's _routeId state flow. create copies the
 * captured view model and id into a new instance for each run, and invoke builds that instance and
 * runs it at once with Unit as the resume value.
 */
package app.util4;

import kotlin.ResultKt;

import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetRouteIdAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadBottomSheetViewModel $viewModel;
    public final String $routeId;

    public SetRouteIdAction(DownloadBottomSheetViewModel downloadBottomSheetViewModel, String routeId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = downloadBottomSheetViewModel;
        this.$routeId = routeId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableStateFlow routeIdState;
        Object value;
        // Rethrows if the coroutine was resumed with a failure; the body never suspends, so only
        // the start value arrives here.
        ResultKt.throwOnFailure(result);
        routeIdState = this.$viewModel._routeId;
        String routeId = this.$routeId;
        // Compare-and-set loop: the new id replaces whatever value is current, and if another
        // writer changes the flow between the read and compareAndSet, the read is repeated, so a
        // concurrent update cannot drop this write.
        do {
            value = routeIdState.getValue();
        } while (!routeIdState.compareAndSet(value, routeId));
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SetRouteIdAction(this.$viewModel, this.$routeId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetRouteIdAction) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
