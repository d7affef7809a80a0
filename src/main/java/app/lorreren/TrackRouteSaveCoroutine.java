/*
 * Coroutine body that reports a route selection to the view model's reviewSource listener. It
 * reads the current route details and the route id that the view model keeps in its errorMessage
 * flow, which UpdateRouteIdCoroutine writes. Only when both are present does it call
 * onRouteSelected with the id, sport type, difficulty, average rating and the captured connected
 * flag. It runs once without suspending and does nothing when either value is missing.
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
import route2.SportType;
import route.RouteReviewsStatsUiModel;

public final class TrackRouteSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorreRenViewModel viewModel;
    public final boolean connected;

    public TrackRouteSaveCoroutine(LorreRenViewModel viewModel, boolean connected, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.connected = connected;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackRouteSaveCoroutine(this.viewModel, this.connected, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TrackRouteSaveCoroutine trackRouteSaveCoroutine = (TrackRouteSaveCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        trackRouteSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LorreRenViewModel lorreRenViewModel = this.viewModel;
        LorreRenDataState dataState = lorreRenViewModel.routeDetailsState.getValue();
        LorreRen lorreRen = dataState != null ? dataState.getLorreRen() : null;
        // The cast throws ClassCastException if the flow holds a non-String value.
        String routeId = (String) lorreRenViewModel.errorMessage.getValue();
        if (lorreRen != null && routeId != null) {
            NavigationListener navigationListener = lorreRenViewModel.reviewSource;
            RouteDetails routeDetails = lorreRen.details;
            SportType sportType = routeDetails.sportType;
            // Converts between the two Difficulty types by constant name; a name missing from
            // route2.Difficulty makes valueOf throw IllegalArgumentException.
            Difficulty difficulty = Difficulty.valueOf(routeDetails.difficulty.name());
            RouteReviewsStatsUiModel routeReviewsStatsUiModel = lorreRen.reviewsStats;
            // The rating is null when the route has no review stats.
            navigationListener.onRouteSelected(routeId, sportType, difficulty, routeReviewsStatsUiModel != null ? new Double(routeReviewsStatsUiModel.averageRating) : null, this.connected);
        }
        return Unit.INSTANCE;
    }
}
