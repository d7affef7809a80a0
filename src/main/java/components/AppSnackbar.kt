package components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/** The app's snackbar: the message of [data], with its action button when it has one. */
@Composable
fun AppSnackbar(data: SnackbarData) {
    Snackbar(snackbarData = data)
}
