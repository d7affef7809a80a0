package app.util4;

import app.logging.h_2;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel;

import i70.w_2;

import app.profile.settings.d0_2;

import o70.i_2;

/**
 * Reads the route id from the shared view model's args, hands it to the download view model, then
 * navigates to the download screen.
 */
public final class StartRouteDownload extends i_2 implements v70.e_2 {
    public final DownloadBottomSheetViewModel $viewModel;
    public final LorreRenSharedViewModel $sharedViewModel;

    public StartRouteDownload(DownloadBottomSheetViewModel downloadBottomSheetViewModel, LorreRenSharedViewModel lorreRenSharedViewModel, m70.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = downloadBottomSheetViewModel;
        this.$sharedViewModel = lorreRenSharedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h_2.x0(result);
        // routeId is read once per run, so later changes to the shared args are not picked up by
        // this instance.
        String routeId = this.$sharedViewModel.args.routeId;
        DownloadBottomSheetViewModel viewModel = this.$viewModel;
        ao.b_2.y0(ay.c_2.g0(viewModel), null, 0, new SetRouteIdAction(viewModel, routeId, null), 3);
        viewModel.downloadNavigator.navigateToDownload();
        return w_2.a;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new StartRouteDownload(this.$viewModel, this.$sharedViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartRouteDownload) create((d0_2) scope, (m70.e_2) continuation)).invokeSuspend(w_2.a);
    }
}
