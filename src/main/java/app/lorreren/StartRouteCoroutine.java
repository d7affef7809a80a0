package app.lorreren;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

import app.route.model.RouteDetails;
import app.route.model.LorreRen;
import route.Difficulty;
import route.RouteReviewsStatsUiModel;
import route.SportType;

/**
 * When the sheet is loaded, gathers its route data and hands it to SaveRouteDataJob. In any other
 * state it does nothing.
 */
public final class StartRouteCoroutine extends o70.i_2 implements v70.e_2 {
    public final LorreRenSharedViewModel sharedViewModel;
    public final s0.p3_2 uiState;

    public StartRouteCoroutine(LorreRenSharedViewModel sharedViewModel, s0.p3_2 uiState, m70.e_2 continuation) {
        super(2, continuation);
        this.sharedViewModel = sharedViewModel;
        this.uiState = uiState;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new StartRouteCoroutine(this.sharedViewModel, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartRouteCoroutine startRouteCoroutine = (StartRouteCoroutine) create((m80.d0_2) scope, (m70.e_2) continuation);
        i70.w_2 unit = i70.w_2.a;
        startRouteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        // The UI state is read once, so a later switch to loaded is not picked up by this run.
        LorreRenState lorreRenState = (LorreRenState) this.uiState.getValue();
        if (lorreRenState instanceof LorreRenLoadedState) {
            LorreRen lorreRen = ((LorreRenLoadedState) lorreRenState).lorreRenUiModel;
            String geometry = lorreRen.geometry;
            String startingLocationCity = lorreRen.startingLocationCity;
            String startingLocationAddress = lorreRen.startingLocationAddress;
            RouteDetails details = lorreRen.details;
            SportType routeSportType = details.sportType;
            RouteReviewsStatsUiModel reviewsStats = lorreRen.reviewsStats;
            // Missing review stats give a null averageRating, not 0.
            Double averageRating = reviewsStats != null ? new Double(reviewsStats.averageRating) : null;
            LorreRenSharedViewModel lorreRenSharedViewModel = this.sharedViewModel;
            lorreRenSharedViewModel.getClass();
            String routeTitle = lorreRen.title;
            // Title, geometry, sport type and difficulty are checked here, matching the checks in
            // RouteSharedDataLoaded. City and address pass through unchecked.
            ak.h_2.C(routeTitle, "routeTitle");
            ak.h_2.C(geometry, "routeGeometry");
            ak.h_2.C(routeSportType, "routeSportType");
            Difficulty routeDifficultyLevel = details.difficulty;
            ak.h_2.C(routeDifficultyLevel, "routeDifficultyLevel");
            // This body returns without waiting for the save job's result.
            ao.b_2.y0(ay.c_2.g0(lorreRenSharedViewModel), null, 0, new SaveRouteDataJob(lorreRenSharedViewModel, routeTitle, geometry, startingLocationCity, startingLocationAddress, routeSportType, routeDifficultyLevel, averageRating, null), 3);
        }
        return i70.w_2.a;
    }
}
