package dialogs

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.ui.screens2.ContentLambda

/**
 * The review flow's publish-without-opinion dialog (`/norleRa/publishWithoutOpinion`) of the
 * NavHost graph (app/callbacks3/NavGraph.kt, kind 6): the dialog's one button (ContentLambda 26)
 * runs [action], which closes the dialog back to the review screen (NorleRaNavigator variant 2).
 */
class DialogContentLambda(
    private val action: () -> Unit,
    private val kind: Int,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        Surface {
            ContentLambda(action, 26).invoke(currentComposer, 0)
        }
    }
}
