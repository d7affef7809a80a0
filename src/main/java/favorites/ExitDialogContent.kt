package favorites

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
import androidx.navigation.NavHostController
import com.torrodex.quechuafinder.R

/**
 * The review flow's exit dialog (`/norleRa/exitWithoutPublish`) of the NavHost graph
 * (app/callbacks3/NavGraph.kt, kind 1): the dialog's two buttons, resume (back to the review screen
 * under the dialog) and confirm ([onClose] leaves the review flow without publishing, the same way
 * the review screen's own close does). Their labels are minovio.MinoVioButtonContent's resume and
 * confirm texts; the buttons (ContentLambda 24/25) and the dialog's text stand nowhere, so they are
 * plain.
 */
class ExitDialogContent(
    private val onClose: () -> Unit,
    private val navController: NavHostController,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        Surface {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(stringResource(R.string.s3_rating_quit_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.s3_rating_quit_message))
                TextButton(onClick = { navController.popBackStack() }) {
                    Text(stringResource(R.string.navigation_rating_modale_quit_button_resume))
                }
                TextButton(onClick = onClose) {
                    Text(stringResource(R.string.navigation_rating_modale_quit_button_confirm), color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
