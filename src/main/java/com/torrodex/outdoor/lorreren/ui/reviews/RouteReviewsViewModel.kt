/*
 * Loads the reviews for the route whose id comes from the saved state and exposes them as a
 * StateFlow. Each value from the fetcher's network state starts a new getReviews call, and each
 * result is wrapped as Loaded. A result that differs from the last one seen reports its rating
 * stats to the tracker.
 */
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
import app.network3.ConnectivityState
import app.reviews.ReviewsFetcher
import route2.RouteReviewsStats
import app.nav3.WhileSubscribedOrRetainedStrategy.INSTANCE as WhileSubscribedOrRetained
import app.tagging.TaggingPlanDispatcher
import app.navigation9.NavigationListener as RouteTracker

@OptIn(ExperimentalCoroutinesApi::class)
class RouteReviewsViewModel constructor(
    multiRoleHandler: MultiRoleHandler,
    tracker: TaggingPlanDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val tracker: RouteTracker = tracker

    private val routeId: String = savedStateHandle["routeId"]
        ?: error("Route id can't be null")

    private val reviewEvents = MutableSharedFlow<ReviewEvent>()
    val reviewsFlow: SharedFlow<ReviewEvent> = reviewEvents.asSharedFlow()

    /**
     * Starts as Initial, then holds Loaded with the route id and the raw Result, failures
     * included.
     */
    val reviewsState: StateFlow<ReviewsDataState> = run {
        val loadReviews = suspend { multiRoleHandler.getReviews(routeId) }
        // The online flag is not read: each new network value starts the fetch again, and
        // flatMapLatest cancels a fetch still running. Throws ClassCastException if target is not
        // a ReviewsFetcher.
        val reviewUpdates = (multiRoleHandler.target as ReviewsFetcher).networkManager.state
            .map { networkStatus -> networkStatus == ConnectivityState.ONLINE }
            .flatMapLatest { flow { emit(loadReviews()) } }
        // Only a success with non-null reviewsStats is tracked; failures and missing stats report
        // nothing.
        val onReviewsChanged = { reviews: Result<app.route3.RouteReviewsDto> -> reviews.getOrNull()?.reviewsStats?.let { this.tracker.onReviewsLoaded(routeId, RouteReviewsStats(it.averageRating, it.count)) } }
        // Last reviews seen, shared by every collection of the flow below
        var lastReviews: Result<app.route3.RouteReviewsDto>? = null
        flow {
            reviewUpdates.collect { reviews ->
                if (reviews != lastReviews) {
                    lastReviews = reviews
                    onReviewsChanged(reviews)
                }
                // Every result is emitted, repeats included; only the tracker call is skipped for
                // repeats.
                emit(reviews)
            }
        }.map { reviews -> ReviewsDataState.Loaded(routeId, reviews) }
            .stateIn(viewModelScope, WhileSubscribedOrRetained, ReviewsDataState.Initial)
    }


}
