/*
 * Holds a composable lambda that passes each snackbar message it receives to AppSnackbar.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import components.AppSnackbar
import androidx.compose.material.SnackbarData as SnackbarMessage

internal object HomeContentLambda {

    val content: @Composable (SnackbarMessage) -> Unit = { innerPadding ->
        AppSnackbar(innerPadding)
    }

}
