/*
 * Builds navigation-destination composables for two favorites dialogs. The delete dialog ignores
 * its back-stack entry, and its confirm action runs onDelete and then shows the localized toast
 * through SnackbarAction. The other dialog delegates to ExitDialogContent.
 */
package favorites

import androidx.compose.runtime.Composable
import com.torrodex.quechuafinder.R
import androidx.navigation.NavHostController
import provider.ConfirmationDialog
import androidx.compose.ui.res.stringResource as getStringResource
import app.map.search.NavigateAction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.stats.HapticSnackbarComposables.localHapticSnackbar as LocalHapticSnackbar

object DeleteFavoriteAction {
    /** Dialog confirming the deletion of a download; shows a toast once deleted. */
    fun renderDeleteAction(
        onDelete: () -> Unit,
        navController: NavController,
    ): @Composable (NavBackStackEntry) -> Unit = { _ ->
        val controller = LocalHapticSnackbar.current
        val toast = getStringResource(R.string.favorite_download_delete_toast)
        ConfirmationDialog(
            SnackbarAction(onDelete, controller, toast),
            NavigateAction(2, navController),
        )
    }

    /**
     * Passes the back-stack entry straight to the ExitDialogContent lambda. The cast throws a
     * ClassCastException if navController is not a NavHostController.
     */
    fun renderAction(
        onAction: () -> Unit,
        navController: NavController,
    ): @Composable (NavBackStackEntry) -> Unit = { entry ->
        ExitDialogContent(onAction, navController as NavHostController, 1)(entry)
    }
}
