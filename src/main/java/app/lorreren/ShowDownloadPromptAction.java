/*
 * Suspend lambda that reads the view model's pending request and, if there is one, dispatches it
 * with the route-download-prompt screen. Each invoke makes a fresh instance and runs invokeSuspend
 * synchronously, returning Unit without suspending.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation9.RouteScreen;
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

public final class ShowDownloadPromptAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LorreRenSharedViewModel viewModel;

    public ShowDownloadPromptAction(@NonNull final LorreRenSharedViewModel viewModel, @Nullable Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public final Continuation create(Object value, @NonNull Continuation continuation) {
        return new ShowDownloadPromptAction(viewModel, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope argument, so the new instance shares only the view model.
        return ((ShowDownloadPromptAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        ResultKt.throwOnFailure(result);

        // A pending value of another type throws ClassCastException; null means nothing is
        // pending, and nothing is dispatched.
        final RouteSharedDataLoaded request = (RouteSharedDataLoaded) viewModel.pendingRequest.getValue();
        if (request != null) viewModel.dispatchAction(request, RouteScreen.ROUTE_DOWNLOAD_PROMPT);

        return Unit.INSTANCE;
    }
}
