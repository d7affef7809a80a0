/*
 * Acts as a callable reference to RouteReviewsViewModel.loadReviews, and invoking it launches a
 * coroutine in the view model's scope that emits Reload.
 */
package app.reviews

import app.logging.launchCoroutine

import app.util.getViewModelScope

import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

private class LoadReviewsReference(
    receiver: RouteReviewsViewModel
): () -> Unit,
FunctionReferenceImpl(
    0,
    receiver,
    RouteReviewsViewModel::class.java,
    "loadReviews",
    "loadReviews()V",
    0
)  {
    override fun invoke() {
            // receiver is the view model passed to the constructor, so this cast holds.
            val viewModel = this.receiver as RouteReviewsViewModel
            launchCoroutine(getViewModelScope(viewModel)) {
                    viewModel.events.emit(ReviewsEvent.Reload)
            }
    }
}
