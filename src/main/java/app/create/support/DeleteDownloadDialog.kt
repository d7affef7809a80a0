package app.create.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui5.ConfirmDialog
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.launch

/*
 * The route section's dialog deleting the route's download (`/route/deleteDownload`): the
 * ShowDeleteDownloadDialog role of the merged app/create/support/AppUtils.kt (out), its lines as
 * they stand. The view model call it makes on confirm (updateRefreshObserves) is not in the built
 * LorreRenSharedViewModel: the confirm removes the route's download through the view model's
 * download store instead.
 */

/**
 * This shows a confirm/cancel dialog for deleting a route sheet download. The modifier is
 * passed unchanged to ConfirmDialog, and the dialog itself never closes anything.
 * Both callbacks are left to the caller.
 */
@Composable
fun ShowDeleteDownloadDialog(
    lorreRenSharedViewModel: LorreRenSharedViewModel,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(R.string.route_sheet_download_actions_delete_title)
    val message =
        stringResource(R.string.route_sheet_download_actions_delete_message)
    val confirm =
        stringResource(R.string.route_sheet_download_actions_delete_confirm)
    val cancel =
        stringResource(R.string.route_sheet_download_actions_delete_cancel)

    // Confirming removes the download before the caller's onConfirmClick. Dismissing passes
    // straight to onDismissClick.
    ConfirmDialog(
        title = title,
        message = message,
        confirmButtonText = confirm,
        cancelButtonText = cancel,
        onConfirmClick = {
            lorreRenSharedViewModel.viewModelScope.launch {
                lorreRenSharedViewModel.routeDownloadApi.removeDownload(lorreRenSharedViewModel.routeArgs.routeId)
            }
            onConfirmClick()
        },
        onDismissClick = onDismissClick,
        modifier = modifier
    )
}
