package favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens2.ContentLambda

/**
 * The review flow's exit dialog (`/norleRa/exitWithoutPublish`) of the NavHost graph
 * (app/callbacks3/NavGraph.kt, kind 1): the dialog's two buttons, resume (ContentLambda 24: back
 * to the review screen under the dialog) and confirm (ContentLambda 25: [onClose] leaves the review
 * flow without publishing, the same way the review screen's own close does).
 */
class ExitDialogContent(
    private val onClose: () -> Unit,
    private val navController: NavHostController,
    private val kind: Int,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        Surface {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                val resume: () -> Unit = { navController.popBackStack() }
                ContentLambda(resume, 24).invoke(currentComposer, 0)
                ContentLambda(onClose, 25).invoke(currentComposer, 0)
            }
        }
    }
}
