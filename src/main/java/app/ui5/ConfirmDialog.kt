package app.ui5

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Plain form of the confirm/cancel dialog: the first commit names it but holds no body.
 * [onConfirmClick] and [onDismissClick] are the caller's; the dialog closes nothing by itself.
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmButtonText: String,
    cancelButtonText: String,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = { TextButton(onClick = onConfirmClick) { Text(confirmButtonText) } },
        dismissButton = { TextButton(onClick = onDismissClick) { Text(cancelButtonText) } },
        modifier = modifier,
        title = { Text(title) },
        text = { Text(message) },
    )
}
