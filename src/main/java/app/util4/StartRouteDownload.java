/*
 * Coroutine body that hands the current route id to the download view model and then navigates to
 * download. It reads the id from the shared view model's routeArgs, launches SetRouteIdAction in
 * the download view model's viewModelScope to store it, and then calls navigateToDownload. create
 * and invoke follow the same copy-then-run pattern as SetRouteIdAction.
 */
package app.util4;

import kotlin.ResultKt;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartRouteDownload extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadBottomSheetViewModel $viewModel;
    public final LorreRenSharedViewModel $sharedViewModel;

    public StartRouteDownload(DownloadBottomSheetViewModel downloadBottomSheetViewModel, LorreRenSharedViewModel lorreRenSharedViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = downloadBottomSheetViewModel;
        this.$sharedViewModel = lorreRenSharedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The id is read once here, so later changes to routeArgs do not reach the launched write.
        String routeId = this.$sharedViewModel.routeArgs.routeId;
        DownloadBottomSheetViewModel viewModel = this.$viewModel;
        // launch returns without waiting, so navigateToDownload below may run before the id
        // reaches _routeId; the write belongs to viewModelScope and is cancelled if that view
        // model is cleared first.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetRouteIdAction(viewModel, routeId, null));
        viewModel.downloadNavigator.navigateToDownload();
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StartRouteDownload(this.$viewModel, this.$sharedViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartRouteDownload) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
