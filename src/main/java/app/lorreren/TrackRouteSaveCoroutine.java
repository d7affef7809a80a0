package app.lorreren;

import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;

import app.compose.utils.ComposeHelpers;
import app.navigation9.NavigationListener;
import app.route.model.RouteDetails;
import app.route.model.LorreRen;
import app.tracking.TrackedDifficulty;
import app.tracking.TrackedSportType;
import provider.BitmapScaler;
import route.RouteReviewsStatsUiModel;

/**
 * Reports a route save event. connected is the value captured at launch and is not re-read here.
 */
public final class TrackRouteSaveCoroutine extends o70.i_2 implements v70.e_2 {
    public final LorreRenViewModel viewModel;
    public final boolean connected;

    public TrackRouteSaveCoroutine(LorreRenViewModel viewModel, boolean connected, m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.connected = connected;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new TrackRouteSaveCoroutine(this.viewModel, this.connected, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TrackRouteSaveCoroutine trackRouteSaveCoroutine = (TrackRouteSaveCoroutine) create((m80.d0_2) scope, (m70.e_2) continuation);
        i70.w_2 unit = i70.w_2.a;
        trackRouteSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        LorreRenViewModel lorreRenViewModel = this.viewModel;
        LorreRen lorreRen = (LorreRen) lorreRenViewModel.routeDetailsState.state.getValue();
        // The route id comes from errorMessage, the same flow that UpdateRouteIdCoroutine writes.
        String routeId = (String) lorreRenViewModel.errorMessage.getValue();
        // Nothing is reported until both the sheet and the route id are present.
        if (lorreRen != null && routeId != null) {
            NavigationListener navigationListener = lorreRenViewModel.reviewSource;
            RouteDetails routeDetails = lorreRen.details;
            TrackedSportType sportType = ComposeHelpers.toActivityType(routeDetails.sportType);
            TrackedDifficulty difficulty = BitmapScaler.toTrackedDifficulty(routeDetails.difficulty);
            RouteReviewsStatsUiModel routeReviewsStatsUiModel = lorreRen.reviewsStats;
            // Unlike the start event, no uphill value is sent. Missing review stats give a null
            // rating, and the connectivity flag goes last.
            navigationListener.onRouteSaved(routeId, sportType, difficulty, routeReviewsStatsUiModel != null ? new Double(routeReviewsStatsUiModel.averageRating) : null, this.connected);
        }
        return i70.w_2.a;
    }
}
