package app.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.norlera.NorleRaComposable
import app.norlera.RouteRatingUiState
import com.torrodex.quechuafinder.R

/**
 * The route review screen's parts as app/norlera/NorleRaComposable.kt calls them on
 * ComposableLambdas (a Java class, which takes no named arguments): the screen's bar and its
 * rating form. Written for those calls; the review screen (navigationscreens.NavigationScreens.NorleRaRoute)
 * draws with them.
 */
object RatingComposables {

    /** The review screen's bar: close ([onClose]) and publish ([onPublish], labelled by NorleRaComposable.navbarButtonText). */
    @Composable
    fun singletonContent(onClose: () -> Unit, onPublish: () -> Unit) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onClose) {
                Text(stringResource(R.string.s3_sheet_close))
            }
            Button(onClick = onPublish) {
                NorleRaComposable.navbarButtonText()
            }
        }
    }

    /**
     * The rating form of [state]: five rating buttons (the picked rating and those below it filled)
     * give [onRating] their rating, the comment field gives [onComment] its text, and its
     * keyboard's done key runs [onDone].
     */
    @Composable
    fun navArgumentContent(state: RouteRatingUiState, onRating: (Int) -> Unit, onComment: (String) -> Unit, onDone: () -> Unit, modifier: Modifier) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.navigation_summary_rating_title), style = MaterialTheme.typography.titleLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (rating in 1..5) {
                    if (rating <= state.rating) {
                        FilledTonalButton(onClick = { onRating(rating) }) { Text(rating.toString()) }
                    } else {
                        OutlinedButton(onClick = { onRating(rating) }) { Text(rating.toString()) }
                    }
                }
            }
            OutlinedTextField(
                value = state.comment ?: "",
                onValueChange = onComment,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.s3_rating_comment_label)) },
                minLines = 3,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
            )
        }
    }
}
