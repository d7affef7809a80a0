/*
 * Coroutine body that runs when the screen's UI state holds a loaded route. It copies the route's
 * title, geometry, starting place, sport type, difficulty and average rating out of the model. It
 * then launches SaveRouteDataJob in the shared view model's scope to publish them. In any other
 * state, such as loading, it does nothing. It reads the state once, when it runs, and returns
 * without waiting for the launched job.
 */
package app.lorreren;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

import app.route.model.RouteDetails;
import app.route.model.LorreRen;
import route.Difficulty;
import route.RouteReviewsStatsUiModel;
import route2.SportType;

public final class StartRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorreRenSharedViewModel sharedViewModel;
    public final State uiState;

    public StartRouteCoroutine(LorreRenSharedViewModel sharedViewModel, State uiState, Continuation continuation) {
        super(2, continuation);
        this.sharedViewModel = sharedViewModel;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartRouteCoroutine(this.sharedViewModel, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartRouteCoroutine startRouteCoroutine = (StartRouteCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        startRouteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast expects the State to hold a LorreRenState; a value of another type throws
        // ClassCastException.
        LorreRenState lorreRenState = (LorreRenState) this.uiState.getValue();
        if (lorreRenState instanceof LorreRenLoadedState) {
            LorreRen lorreRen = ((LorreRenLoadedState) lorreRenState).lorreRenUiModel;
            String geometry = lorreRen.geometry;
            String startingLocationCity = lorreRen.startingLocationCity;
            String startingLocationAddress = lorreRen.startingLocationAddress;
            RouteDetails details = lorreRen.details;
            SportType routeSportType = details.sportType;
            RouteReviewsStatsUiModel reviewsStats = lorreRen.reviewsStats;
            // No review stats gives a null rating rather than 0.0; otherwise the primitive average
            // is boxed.
            Double averageRating = reviewsStats != null ? new Double(reviewsStats.averageRating) : null;
            LorreRenSharedViewModel lorreRenSharedViewModel = this.sharedViewModel;
            // Throws if sharedViewModel is null; the Class returned is not used.
            lorreRenSharedViewModel.getClass();
            String routeTitle = lorreRen.title;
            // These checks match the RouteSharedDataLoaded constructor, so a missing title,
            // geometry, sport type or difficulty throws here in this coroutine rather than inside
            // the launched job.
            Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
            Intrinsics.checkNotNullParameter(geometry, "routeGeometry");
            Intrinsics.checkNotNullParameter(routeSportType, "routeSportType");
            Difficulty routeDifficultyLevel = details.difficulty;
            Intrinsics.checkNotNullParameter(routeDifficultyLevel, "routeDifficultyLevel");
            // Launched in the shared view model's scope, so the save is tied to that view model's
            // lifetime rather than to this coroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(lorreRenSharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRouteDataJob(lorreRenSharedViewModel, routeTitle, geometry, startingLocationCity, startingLocationAddress, routeSportType, routeDifficultyLevel, averageRating, null));
        }
        return Unit.INSTANCE;
    }
}
