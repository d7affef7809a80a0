package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.torrodex.quechuafinder.R

/**
 * The review flow's publish-without-opinion dialog (`/norleRa/publishWithoutOpinion`) of the
 * NavHost graph (app/callbacks3/NavGraph.kt, kind 6): the dialog's one button runs [action], which
 * closes the dialog back to the review screen (NorleRaNavigator variant 2). Its label is
 * minovio.MinoVioButtonContent's default rating text; the button (ContentLambda 26) and the
 * dialog's text stand nowhere, so they are plain.
 */
class DialogContentLambda(
    private val action: () -> Unit,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        Surface {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(stringResource(R.string.s3_rating_without_opinion_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.s3_rating_without_opinion_message))
                TextButton(onClick = action) {
                    Text(stringResource(R.string.navigation_rating_modale_button))
                }
            }
        }
    }
}
