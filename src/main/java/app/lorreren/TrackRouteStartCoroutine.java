package app.lorreren;

import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;

import app.compose.utils.ComposeHelpers;
import app.navigation9.NavigationListener;
import app.route.model.RouteDetails;
import app.route.model.LorreRen;
import provider.BitmapScaler;
import route.RouteReviewsStatsUiModel;

/**
 * Reports a route start event with sport, difficulty, rating and uphill taken from the loaded
 * sheet.
 */
public final class TrackRouteStartCoroutine extends o70.i_2 implements v70.e_2 {
    public final LorreRenViewModel viewModel;

    public TrackRouteStartCoroutine(LorreRenViewModel viewModel, m70.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new TrackRouteStartCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TrackRouteStartCoroutine trackRouteStartCoroutine = (TrackRouteStartCoroutine) create((m80.d0_2) scope, (m70.e_2) continuation);
        i70.w_2 unit = i70.w_2.a;
        trackRouteStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        LorreRenViewModel lorreRenViewModel = this.viewModel;
        // Both values are read once at run time, so a sheet or id set later is not reported by
        // this run.
        LorreRen lorreRen = (LorreRen) lorreRenViewModel.routeDetailsState.state.getValue();
        String routeId = (String) lorreRenViewModel.errorMessage.getValue();
        // Nothing is reported until both the sheet and the route id, held in errorMessage, are
        // present.
        if (lorreRen != null && routeId != null) {
            NavigationListener navigationListener = lorreRenViewModel.reviewSource;
            RouteReviewsStatsUiModel routeReviewsStatsUiModel = lorreRen.reviewsStats;
            // Missing review stats are reported as a null rating, not 0.
            Double averageRating = routeReviewsStatsUiModel != null ? new Double(routeReviewsStatsUiModel.averageRating) : null;
            RouteDetails routeDetails = lorreRen.details;
            // Sport and difficulty are converted to their tracked forms before reporting.
            navigationListener.onRouteEvent(routeId, ComposeHelpers.toActivityType(routeDetails.sportType), BitmapScaler.toTrackedDifficulty(routeDetails.difficulty), averageRating, routeDetails.positiveUphill);
        }
        return i70.w_2.a;
    }
}
