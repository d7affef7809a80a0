package app.lorreren;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation9.RouteScreen;
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

/**
 * Dispatches the pending shared-data request to the download prompt screen.
 */
public final class ShowDownloadPromptAction extends o70.i_2 implements v70.e_2 {

    public final LorreRenSharedViewModel viewModel;

    public ShowDownloadPromptAction(@NonNull final LorreRenSharedViewModel viewModel, @Nullable m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public final m70.e_2 create(Object value, @NonNull m70.e_2 continuation) {
        // The value argument is ignored; only the view model carries over to the new instance.
        return new ShowDownloadPromptAction(viewModel, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowDownloadPromptAction) create(scope, (m70.e_2) continuation)).invokeSuspend(i70.w_2.a);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        ay.h_2.x0(result);

        // The pending value must be null or a RouteSharedDataLoaded, otherwise this cast throws.
        final RouteSharedDataLoaded request = (RouteSharedDataLoaded) viewModel.pendingRequest.getValue();
        // With no pending request nothing is dispatched.
        if (request != null) LorreRenSharedViewModel.dispatchAction(viewModel, request, RouteScreen.ROUTE_DOWNLOAD_PROMPT);

        return i70.w_2.a;
    }
}
