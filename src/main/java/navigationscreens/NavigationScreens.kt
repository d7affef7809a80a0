package navigationscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.platform.LocalFocusManager
import app.explore.RatingComposables
import app.norlera.NorleRaActionRef
import app.norlera.NorleRaCommentRef
import app.norlera.PublishReviewCoroutine
import app.norlera.ReviewEventCoroutine
import app.norlera.RouteRatingUiState
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/** Screens of the navigation side of the graph. */
object NavigationScreens {

    /**
     * Plain form of the route review screen (`/norleRa/home`): the first commit names it but holds
     * no body. Its bar and form are app.explore.RatingComposables (the parts the first commit's
     * NorleRaComposable calls): five rating buttons set the rating, a text field the comment
     * (NorleRaCommentRef, cut to 500 characters); publish runs NorleRaActionRef 0 (schedules the
     * upload, or asks for a comment on a low rating), close runs NorleRaActionRef 1. The view model's events go to the
     * callbacks through ReviewEventCoroutine: PUBLISH to [onPublished], PUBLISH_WITHOUT_COMMENT to
     * [onPublishWithoutComment], CLOSE to [onClose].
     */
    @Composable
    fun NorleRaRoute(
        onPublished: () -> Unit,
        onPublishWithoutComment: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier = Modifier,
        viewModel: NorleRaViewModel = hiltViewModel(),
    ) {
        @Suppress("UNCHECKED_CAST")
        val state by (viewModel._uiState as StateFlow<RouteRatingUiState>).collectAsState()
        // Entering the screen is tagged as the review screen's view (the first commit's PublishReviewCoroutine).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(viewModel, block = PublishReviewCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(viewModel) {
            @Suppress("UNCHECKED_CAST")
            val onEvent = ReviewEventCoroutine(onPublished, onClose, onPublishWithoutComment, null) as suspend (Any?) -> Unit
            (viewModel.eventFlow as SharedFlow<Any?>).collectLatest(onEvent)
        }
        val focusManager = LocalFocusManager.current
        Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            RatingComposables.singletonContent(NorleRaActionRef(1, viewModel), NorleRaActionRef(0, viewModel))
            RatingComposables.navArgumentContent(
                state,
                { rating ->
                    @Suppress("UNCHECKED_CAST")
                    (viewModel.ratingState as MutableStateFlow<RouteRatingUiState>).value = RouteRatingUiState(rating, state.comment)
                },
                NorleRaCommentRef(viewModel),
                { focusManager.clearFocus() },
                Modifier,
            )
        }
    }
}
