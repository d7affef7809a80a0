package app.lorreren;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

import route.Difficulty;
import route.SportType;

/**
 * Coroutine body that publishes a RouteSharedDataLoaded into the shared view model's
 * pendingRequest.
 */
public final class SaveRouteDataJob extends o70.i_2 implements v70.e_2 {
    public final LorreRenSharedViewModel viewModel;
    public final String routeTitle;
    public final String routeGeometry;
    public final String startingLocationCity;
    public final String startingLocationAddress;
    public final SportType routeSportType;
    public final Difficulty routeDifficultyLevel;
    public final Double averageRating;

    public SaveRouteDataJob(LorreRenSharedViewModel viewModel, String routeTitle, String routeGeometry, String startingLocationCity, String startingLocationAddress, SportType routeSportType, Difficulty routeDifficultyLevel, Double averageRating, m70.e_2 continuation) {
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

    /**
     * Each call copies every captured field into a fresh instance bound to the given continuation.
     */
    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new SaveRouteDataJob(this.viewModel, this.routeTitle, this.routeGeometry, this.startingLocationCity, this.startingLocationAddress, this.routeSportType, this.routeDifficultyLevel, this.averageRating, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The result of invokeSuspend is ignored and the same fixed value is returned.
        SaveRouteDataJob saveRouteDataJob = (SaveRouteDataJob) create((m80.d0_2) scope, (m70.e_2) continuation);
        i70.w_2 unit = i70.w_2.a;
        saveRouteDataJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        // Fields are read into locals first so the retry loop builds each attempt from the same
        // values.
        p80.f2_2 mutableStateFlow = this.viewModel.pendingRequest;
        String routeTitle = this.routeTitle;
        String routeGeometry = this.routeGeometry;
        String startingLocationCity = this.startingLocationCity;
        String startingLocationAddress = this.startingLocationAddress;
        SportType routeSportType = this.routeSportType;
        Difficulty routeDifficultyLevel = this.routeDifficultyLevel;
        Double averageRating = this.averageRating;
        Object value;
        // Loops until k returns true for the value just read. The new state does not depend on the
        // previous one, so each retry writes an identical object.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.k(value, new RouteSharedDataLoaded(routeTitle, routeGeometry, startingLocationCity, startingLocationAddress, routeSportType, routeDifficultyLevel, averageRating)));
        return i70.w_2.a;
    }
}
