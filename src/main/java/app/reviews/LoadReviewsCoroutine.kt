/*
 * Collects the view model's reviews flow through collectFlowWith, handing it a LoginChangedEffect
 * built from onLoginChanged with null.
 */
package app.reviews

import analytics.collectFlowWith

import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel

suspend fun loadReviewsCoroutine(
        routeReviewsViewModel: RouteReviewsViewModel,
        onLoginChanged: () -> Unit
) {
    collectFlowWith(
            routeReviewsViewModel.reviewsFlow,
            LoginChangedEffect(onLoginChanged, null)
    )
}
