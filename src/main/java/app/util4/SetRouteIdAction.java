package app.util4;

import app.logging.h_2;

import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel;

import i70.w_2;

import app.profile.settings.d0_2;

import o70.i_2;

import p80.f2_2;

/**
 * Stores routeId into the download view model's _routeId state.
 */
public final class SetRouteIdAction extends i_2 implements v70.e_2 {
    public final DownloadBottomSheetViewModel $viewModel;
    public final String $routeId;

    public SetRouteIdAction(DownloadBottomSheetViewModel downloadBottomSheetViewModel, String routeId, m70.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = downloadBottomSheetViewModel;
        this.$routeId = routeId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f2_2 routeIdState;
        Object value;
        h_2.x0(result);
        routeIdState = this.$viewModel._routeId;
        String routeId = this.$routeId;
        // Retries with a fresh read each time k returns false. The old value is only passed to k,
        // and routeId is never checked for null or against it.
        do {
            value = routeIdState.getValue();
        } while (!routeIdState.k(value, routeId));
        return w_2.a;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new SetRouteIdAction(this.$viewModel, this.$routeId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetRouteIdAction) create((d0_2) scope, (m70.e_2) continuation)).invokeSuspend(w_2.a);
    }
}
