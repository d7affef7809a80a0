package com.torrodex.outdoor.explore.ui

import activitiesmapper.toSearchActivities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import difficultymapper.toSearchDifficulty
import distancemapper.toSearchDistance
import durationmapper.toSearchDuration
import app.catalog.OffersHolder
import app.catalog.ProductsHolder
import exploredata.RouteFilters
import exploremachine.ExploreAction
import app.explore2.ExploreMachine
import app.map.search.MapState
import app.map.search.MapStateFactory
import app.map.search.SearchesChange
import routes.FiltersUiModel
import geo.Coordinates
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import app.routes.model.Search
import app.routes.model.SearchArea
import sharing.SharingPolicy
import steps.UserStepsManager
import ta0.d_2
import app.tagging.TaggingPlanDispatcher
import taggingapi.AppHelpers
import app.dispatch2.MultiTaskHandler

class ExploreViewModel(
    taggingPlanDispatcher: TaggingPlanDispatcher,
    private val locationProvider: UserStepsManager,
    private val settings: MultiTaskHandler,
    private val routeFilters: RouteFilters,
    private val favorites: OffersHolder,
    private val mapState: ProductsHolder
) : ViewModel() {
    private val taggingPlan: AppHelpers = taggingPlanDispatcher

    private val routeResults = MutableSharedFlow<ExploreAction>()

    val queries: SharedFlow<ExploreAction> = routeResults.asSharedFlow()

    private val pendingQueries = MutableSharedFlow<SearchesChange>()

    private val stateMachine: ExploreMachine

    val state: StateFlow<MapState>

    init {
        val initialState: () -> MapState = { MapState.DEFAULT }
        stateMachine = ExploreMachine(initialState)

        // A change equal to the previous one is dropped, and transformLatest cancels a search
        // still running when a newer change arrives, so only the latest result is loaded.
        val searchResults = pendingQueries
            .filterNotNull()
            .distinctUntilChanged()
            .transformLatest { change -> emit(routeFilters.searchRoutes(change)) }
            .map { routes -> ExploreAction.RoutesLoaded(routes) }
            .onEach { action -> routeResults.emit(action) }
        val actionFlows = arrayOf(searchResults)

        // Last reduced state, shared by the handlers and the reducer.
        var currentState = initialState()
        // flatMapConcat handles actions one at a time, so each action's mutations are reduced
        // before the next action reads currentState.
        state = merge(stateMachine.actions.receiveAsFlow(), *actionFlows)
            .flatMapConcat { action -> stateMachine.handle(action, currentState) }
            .map { effect -> effect.mutation }
            .scan(currentState) { previous, mutation ->
                stateMachine.reduce(previous, mutation).also { currentState = it }
            }
            .onStart { stateMachine.start(currentState) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, MapStateFactory.initialState())
    }

    suspend fun loadNearbyRoutes(
        center: Coordinates,
        radius: Int,
        filters: FiltersUiModel,
        currentState: MapState
    ) {
        d_2.a.k("loadNearbyRoutes: $center, $radius, $filters")
        // A null area means no earlier search, so the change carries no previous Search.
        val previousArea = currentState.searchArea
        pendingQueries.emit(
            SearchesChange(
                if (previousArea != null) {
                    val previousFilters = currentState.filters
                    // The previous Search is rebuilt from the currentState argument, not from this
                    // ViewModel's state flow.
                    Search(
                        SearchArea(previousArea.latitude, previousArea.longitude, previousArea.radius),
                        previousFilters.activityTypes.toSearchActivities(),
                        previousFilters.difficulty.toSearchDifficulty(),
                        previousFilters.duration.toSearchDuration(),
                        previousFilters.distance.toSearchDistance()
                    )
                } else {
                    null
                },
                Search(
                    SearchArea(center.latitude, center.longitude, radius),
                    filters.activityTypes.toSearchActivities(),
                    filters.difficulty.toSearchDifficulty(),
                    filters.duration.toSearchDuration(),
                    filters.distance.toSearchDistance()
                )
            )
        )
    }
}
