/*
 * Coroutine body, launched by StartRouteCoroutine, that publishes a route summary to the shared
 * view model. It builds a RouteSharedDataLoaded from the captured values and stores it as the
 * value of the view model's pendingRequest flow. create copies the captured values into a fresh
 * instance for each run. invoke runs the body at once, and the body never suspends.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

import route.Difficulty;
import route2.SportType;

public final class SaveRouteDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorreRenSharedViewModel viewModel;
    public final String routeTitle;
    public final String routeGeometry;
    public final String startingLocationCity;
    public final String startingLocationAddress;
    public final SportType routeSportType;
    public final Difficulty routeDifficultyLevel;
    public final Double averageRating;

    public SaveRouteDataJob(LorreRenSharedViewModel viewModel, String routeTitle, String routeGeometry, String startingLocationCity, String startingLocationAddress, SportType routeSportType, Difficulty routeDifficultyLevel, Double averageRating, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.routeTitle = routeTitle;
        this.routeGeometry = routeGeometry;
        this.startingLocationCity = startingLocationCity;
        this.startingLocationAddress = startingLocationAddress;
        this.routeSportType = routeSportType;
        this.routeDifficultyLevel = routeDifficultyLevel;
        this.averageRating = averageRating;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveRouteDataJob(this.viewModel, this.routeTitle, this.routeGeometry, this.startingLocationCity, this.startingLocationAddress, this.routeSportType, this.routeDifficultyLevel, this.averageRating, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveRouteDataJob saveRouteDataJob = (SaveRouteDataJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveRouteDataJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow mutableStateFlow = this.viewModel.pendingRequest;
        String routeTitle = this.routeTitle;
        String routeGeometry = this.routeGeometry;
        String startingLocationCity = this.startingLocationCity;
        String startingLocationAddress = this.startingLocationAddress;
        SportType routeSportType = this.routeSportType;
        Difficulty routeDifficultyLevel = this.routeDifficultyLevel;
        Double averageRating = this.averageRating;
        Object value;
        // Retries until compareAndSet wins against concurrent writers; because the new value
        // ignores the old one, the outcome is the same as a plain overwrite.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, new RouteSharedDataLoaded(routeTitle, routeGeometry, startingLocationCity, startingLocationAddress, routeSportType, routeDifficultyLevel, averageRating)));
        return Unit.INSTANCE;
    }
}
