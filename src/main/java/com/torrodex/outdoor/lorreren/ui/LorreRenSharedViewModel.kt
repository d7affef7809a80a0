/*
 * Holds state shared by the route sheet screens for one route, whose id comes from the saved
 * state. Favorite changes go to routeSettings, and a successful add is then reported to
 * routeTracker. Route starts are tracked in viewModelScope. Events pass from eventFlow into
 * uiState, and each new subscription to that flow first clears selectedItem.
 */
package com.torrodex.outdoor.lorreren.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download2.DownloadRepositoryImpl as RouteDownloadCacheApi
import download2.DownloadRepositoryImpl
import events.EventStream
import events.eventStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login2.LoginServiceHolder
import app.session.AnrLogHandler
import route2.Difficulty
import route2.SportType
import lorreren.RouteScreenHolder
import app.lorreren.RouteSharedDataLoaded as LorreRenSharedAction
import app.lorreren.StartRouteOption as LorreRenSharedItem
import session.RouteSession
import app.tagging.TaggingPlanDispatcher
import app.navigation9.NavigationListener as RouteTracker
import app.navigation9.RouteScreen as TrackingSource
import app.lorreren.RouteSharedDataLoaded as LorreRenSharedRequest
import app.lorreren.LorreRenAction as LorreRenSharedEvent

class LorreRenSharedViewModel(
    internal val routeDownloadApi: DownloadRepositoryImpl,
    internal val routeDownloadPersistentApi: DownloadRepositoryImpl,
    internal val routeLocalStore: LoginServiceHolder,
    routeTracker: TaggingPlanDispatcher,
    savedStateHandle: SavedStateHandle,
    private val routeSettings: AnrLogHandler,
    private val routeSession: RouteSession,
    internal val routeDownloadCacheApi: RouteDownloadCacheApi,
) : ViewModel() {

    internal val routeTracker: RouteTracker = routeTracker

    /**
     * The start option currently selected, or null when nothing is selected; clearSelection sets
     * it back to null.
     */
    internal val selectedItem = MutableStateFlow<LorreRenSharedItem?>(null)
    @JvmField internal val pendingRequest = MutableStateFlow<LorreRenSharedRequest?>(null)
    /**
     * This flow has no replay and no buffer. Emitting with no subscriber drops the event, and
     * emitting with subscribers suspends until each one has taken it.
     */
    internal val eventFlow = MutableSharedFlow<LorreRenSharedEvent>()

    val uiState: EventStream<LorreRenSharedEvent> = eventStream(
        { pendingRequest.value = null },
        eventFlow.asSharedFlow().onSubscription { clearSelection() }
    )

    /**
     * The routeId argument is required; if it is missing, IllegalStateException is thrown while
     * the ViewModel is being built.
     */
    @JvmField val routeArgs = RouteScreenHolder(
        savedStateHandle.get<String>("routeId") ?: error("the routeId can't be null ")
    )

    /**
     * Adds routeId to favorites through routeSettings, and reports the selection to routeTracker
     * only when that succeeds. A failure is returned as it is, with no tracking.
     */
    internal suspend fun loadRouteAndNotify(
        routeId: String,
        title: String,
        sportType: SportType,
        difficulty: Difficulty,
        cityCode: Double?
    ): Result<Unit> =
        routeSettings.addFavorite(routeId).onSuccess {
            routeTracker.onRouteSelected(routeId, title, sportType, difficulty, cityCode)
        }

    /** Takes the route out of the signed-in user's favorites on the backend (the sheet's favourite toggle). */
    internal suspend fun removeFavorite(routeId: String): Result<Unit> = routeSettings.removeFavorite(routeId)

    private fun clearSelection() {
        selectedItem.update { null }
    }

    fun dispatchAction(action: LorreRenSharedAction, source: TrackingSource) {
        // The call runs in viewModelScope and nothing waits for it, so it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            routeSettings.trackRouteStart(routeTracker, routeArgs.routeId, action, source)
        }
    }
}
