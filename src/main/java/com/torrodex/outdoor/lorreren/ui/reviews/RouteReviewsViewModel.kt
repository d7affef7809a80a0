package com.torrodex.outdoor.lorreren.ui.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reviews.ReviewEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import reviews.ReviewsDataState
import app.dispatch4.MultiRoleHandler
import sharing.WhileSubscribedOrRetained
import app.tagging.TaggingPlanDispatcher
import app.navigation9.NavigationListener as RouteTracker

@OptIn(ExperimentalCoroutinesApi::class)
class RouteReviewsViewModel constructor(
    multiRoleHandler: MultiRoleHandler,
    tracker: TaggingPlanDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val tracker: RouteTracker = tracker

    /**
     * A missing "routeId" throws IllegalStateException at construction.
     */
    private val routeId: String = savedStateHandle["routeId"]
        ?: error("Route id can't be null")

    private val reviewEvents = MutableSharedFlow<ReviewEvent>()
    val reviewsFlow: SharedFlow<ReviewEvent> = reviewEvents.asSharedFlow()

    val reviewsState: StateFlow<ReviewsDataState> = run {
        val loadReviews = suspend { multiRoleHandler.getReviews(routeId) }
        // Every connectivity emission, including a repeated status, starts a new fetch.
        // flatMapLatest cancels any fetch still running.
        val reviewUpdates = multiRoleHandler.target.networkManager.service
            .map { networkStatus -> networkStatus.isConnected }
            .flatMapLatest { flow { emit(loadReviews()) } }
        // Tracking fires only when the fetched reviews differ from the last ones, so a refetch
        // returning equal reviews is not reported again.
        val onReviewsChanged = { _: Any? -> this.tracker.onReviewsLoaded(routeId) }
        // Last reviews seen, shared by every collection of the flow below
        var lastReviews: Any? = null
        flow {
            reviewUpdates.collect { reviews ->
                if (reviews != lastReviews) {
                    lastReviews = reviews
                    onReviewsChanged(reviews)
                }
                emit(reviews)
            }
        }.map { reviews -> ReviewsDataState.Loaded(routeId, reviews) }
            .stateIn(viewModelScope, WhileSubscribedOrRetained, ReviewsDataState.Initial)
    }


}
