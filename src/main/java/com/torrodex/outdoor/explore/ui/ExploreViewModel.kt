/*
 * Runs the explore map as a one-way state pipeline: events from ExploreMachine and route-search
 * results are merged, each is turned by ExecuteEffectCoroutine into lists of mutations, and these
 * are folded into the MapState exposed as state. loadNearbyRoutes feeds searches into this
 * pipeline as a change from the previous area and filters to the new ones, and the resolved routes
 * are also broadcast on queries. A Ref holding the last reduced state is shared by the effect
 * handler, the logging step and the reducer.
 */
package com.torrodex.outdoor.explore.ui

import activitiesmapper.toSearchActivities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import difficultymapper.toSearchDifficulty
import distancemapper.toSearchDistance
import durationmapper.toSearchDuration
import app.catalog.OffersHolder
import app.catalog.ProductsHolder
import app.prefs3.SettingsRepository
import exploredata.RouteFilters
import app.explore.CatalogReceivedEffect
import app.explore.Effect
import app.explore2.ExecuteEffectCoroutine
import app.explore2.ExploreMachine
import app.explore2.LogStateCoroutine
import app.explore2.ResultMapper
import app.map.search.MapState
import app.map.search.MapStateFactory
import app.map.search.SearchesChange
import routes.FiltersUiModel
import app.map.search.LatLng
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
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
import timber.log.Timber
import app.tagging.TaggingPlanDispatcher
import app.navigation.view.ViewModeController
import app.dispatch4.MultiRoleHandler

class ExploreViewModel(
    taggingPlanDispatcher: TaggingPlanDispatcher,
    private val locationProvider: UserStepsManager,
    private val settings: MultiRoleHandler,
    private val routeFilters: RouteFilters,
    private val favorites: OffersHolder,
    private val mapState: ProductsHolder
) : ViewModel() {
    val analytics: ViewModeController = taggingPlanDispatcher

    /**
     * This flow has no replay. Only collectors active at the moment of emission see each result,
     * and results are emitted only while state's upstream is being collected, because
     * searchResults runs inside it.
     */
    private val routeResults = MutableSharedFlow<CatalogReceivedEffect>()

    val queries: SharedFlow<CatalogReceivedEffect> = routeResults.asSharedFlow()

    /**
     * This flow has no replay or buffer, so emit returns at once and drops the change when nothing
     * is collecting state.
     */
    private val pendingQueries = MutableSharedFlow<SearchesChange>()

    val stateMachine: ExploreMachine

    val state: StateFlow<MapState>

    init {
        val initialState: () -> MapState = { MapStateFactory.createInitial() }
        stateMachine = ExploreMachine(initialState)

        // Identical consecutive changes are dropped. A new change cancels any resolveCatalogItem
        // call still running for the previous one, so only the latest search delivers routes.
        val searchResults = pendingQueries
            .filterNotNull()
            .distinctUntilChanged()
            .transformLatest { change -> emit(settings.resolveCatalogItem(change.updated)) }
            .map { routes -> CatalogReceivedEffect(routes) }
            .onEach { action -> routeResults.emit(action) }
        val actionFlows = arrayOf(searchResults)

        // Last reduced state, shared by the handlers and the reducer.
        val currentState = Ref.ObjectRef<Any>().apply { element = initialState() }
        // Effects are handled one at a time, in arrival order (flatMapConcat). Each effect yields
        // mutations that are folded left over the previous state, so [A, B] gives
        // B.toModel(A.toModel(previous)), and each result is logged before it is emitted.
        state = merge(stateMachine.events.receiveAsFlow(), *actionFlows)
            .flatMapConcat { action -> ExecuteEffectCoroutine(stateMachine, currentState)(action as Effect) as Flow<*> }
            .map { effect -> effect as List<ResultMapper<Any>> }
            .scan(currentState.element as MapState) { previous, mutation ->
                mutation.fold(previous) { reduced, action -> action.toModel(reduced) }.also { LogStateCoroutine(stateMachine, currentState)(it) }
            }
            .onStart { LogStateCoroutine(stateMachine, currentState)(currentState.element) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, MapStateFactory.createInitial())
    }

    /** The app's settings store, where explore keeps whether it asked for the location permission. */
    val settingsStore: SettingsRepository get() = mapState.products

    /**
     * The previous search is built from the currentState argument, not from the last query sent.
     */
    suspend fun loadNearbyRoutes(
        center: LatLng,
        radius: Int,
        filters: FiltersUiModel,
        currentState: MapState
    ) {
        Timber.d("loadNearbyRoutes: $center, $radius, $filters")
        // When the state has no area yet, the change carries null as its previous search, so the
        // first call describes only the new one.
        val previousArea = currentState.searchArea
        pendingQueries.emit(
            SearchesChange(
                if (previousArea != null) {
                    val previousFilters = currentState.filters
                    Search(
                        SearchArea(previousArea.latitude, previousArea.longitude, previousArea.radius),
                        previousFilters.sportType.toSearchActivities(),
                        previousFilters.difficulties.toSearchDifficulty(),
                        previousFilters.durationRanges.toSearchDuration(),
                        previousFilters.lengthRanges.toSearchDistance()
                    )
                } else {
                    null
                },
                Search(
                    SearchArea(center.latitude, center.longitude, radius),
                    filters.sportType.toSearchActivities(),
                    filters.difficulties.toSearchDifficulty(),
                    filters.durationRanges.toSearchDuration(),
                    filters.lengthRanges.toSearchDistance()
                )
            )
        )
    }
}
