package provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui5.ConfirmDialog
import com.torrodex.quechuafinder.R

/**
 * Plain form of the dialog confirming the removal of a favourite's download
 * (`/favorites/deleteDownload?routeId={routeId}`): the first commit names it but holds no body.
 * Its texts are the route sheet's download-deletion texts.
 */
@Composable
fun ConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmDialog(
        title = stringResource(R.string.route_sheet_download_actions_delete_title),
        message = stringResource(R.string.route_sheet_download_actions_delete_message),
        confirmButtonText = stringResource(R.string.route_sheet_download_actions_delete_confirm),
        cancelButtonText = stringResource(R.string.route_sheet_download_actions_delete_cancel),
        onConfirmClick = onConfirm,
        onDismissClick = onDismiss,
    )
}
