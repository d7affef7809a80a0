package navigationscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.norlera.NorleRaActionRef
import app.norlera.NorleRaCommentRef
import app.norlera.ReviewEventCoroutine
import app.norlera.RouteRatingUiState
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/** Screens of the navigation side of the graph. */
object NavigationScreens {

    /**
     * Plain form of the route review screen (`/norleRa/home`): the first commit names it but holds
     * no body. Five rating buttons set the rating, a text field the comment (NorleRaCommentRef,
     * cut to 500 characters); publish runs NorleRaActionRef 0 (schedules the upload, or asks for a
     * comment on a low rating), close runs NorleRaActionRef 1. The view model's events go to the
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
        LaunchedEffect(viewModel) {
            @Suppress("UNCHECKED_CAST")
            val onEvent = ReviewEventCoroutine(onPublished, onClose, onPublishWithoutComment, null) as suspend (Any?) -> Unit
            (viewModel.eventFlow as SharedFlow<Any?>).collectLatest(onEvent)
        }
        Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onClick = NorleRaActionRef(1, viewModel)) {
                Text(stringResource(R.string.s3_sheet_close))
            }
            Text(stringResource(R.string.navigation_summary_rating_title), style = MaterialTheme.typography.titleLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (rating in 1..5) {
                    val onRating = {
                        @Suppress("UNCHECKED_CAST")
                        (viewModel.ratingState as MutableStateFlow<RouteRatingUiState>).value = RouteRatingUiState(rating, state.comment)
                    }
                    if (rating <= state.rating) {
                        FilledTonalButton(onClick = onRating) { Text(rating.toString()) }
                    } else {
                        OutlinedButton(onClick = onRating) { Text(rating.toString()) }
                    }
                }
            }
            OutlinedTextField(
                value = state.comment ?: "",
                onValueChange = NorleRaCommentRef(viewModel),
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.s3_rating_comment_label)) },
                minLines = 3,
            )
            Button(onClick = NorleRaActionRef(0, viewModel), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.navigation_rating_navbar_button))
            }
        }
    }
}
