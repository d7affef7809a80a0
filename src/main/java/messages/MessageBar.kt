package messages

import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The bar that shows a snackbar message: the message text on a material snackbar surface.
 */
object MessageBar {
    @Composable
    fun Content(message: String, modifier: Modifier = Modifier) {
        Snackbar(modifier = modifier) {
            Text(message)
        }
    }
}
