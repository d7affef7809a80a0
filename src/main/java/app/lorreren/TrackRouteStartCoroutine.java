/*
 * Coroutine body that reports a route start event through the view model's reviewSource listener.
 * Like TrackRouteSaveCoroutine, it needs both the current route model and the route id held in the
 * errorMessage flow, and skips the report if either is null. The event carries the id, sport type,
 * difficulty, average rating and the route's positiveUphill value. It runs once without
 * suspending.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;

import com.torrodex.outdoor.lorreren.ui.LorreRenDataState;
import app.navigation9.NavigationListener;
import app.route.model.RouteDetails;
import app.route.model.LorreRen;
import route2.Difficulty;
import route.RouteReviewsStatsUiModel;

public final class TrackRouteStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorreRenViewModel viewModel;

    public TrackRouteStartCoroutine(LorreRenViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackRouteStartCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TrackRouteStartCoroutine trackRouteStartCoroutine = (TrackRouteStartCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        trackRouteStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LorreRenViewModel lorreRenViewModel = this.viewModel;
        LorreRenDataState dataState = lorreRenViewModel.routeDetailsState.getValue();
        LorreRen lorreRen = dataState != null ? dataState.getLorreRen() : null;
        String routeId = (String) lorreRenViewModel.errorMessage.getValue();
        if (lorreRen != null && routeId != null) {
            NavigationListener navigationListener = lorreRenViewModel.reviewSource;
            RouteReviewsStatsUiModel routeReviewsStatsUiModel = lorreRen.reviewsStats;
            // No review stats gives a null rating rather than 0.0.
            Double averageRating = routeReviewsStatsUiModel != null ? new Double(routeReviewsStatsUiModel.averageRating) : null;
            RouteDetails routeDetails = lorreRen.details;
            // Difficulty is mapped by constant name into route2.Difficulty, so a name missing
            // there makes valueOf throw IllegalArgumentException.
            navigationListener.onRouteEvent(routeId, routeDetails.sportType, Difficulty.valueOf(routeDetails.difficulty.name()), averageRating, routeDetails.positiveUphill);
        }
        return Unit.INSTANCE;
    }
}
