/*
 * Renders small pieces of Compose dialog and snackbar content, chosen by an integer variant fixed
 * at construction. The companion exposes one shared instance per variant, and invoke dispatches on
 * it: 0 draws nothing, 1 shows a haptic snackbar, and 2 to 4 draw a button label styled with the
 * theme's primary colour and button typography.
 */
package app.navigation5

import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util3.HapticSnackbar
import app.vitamin.LocalColors
import app.vitamin.LocalTypography
import com.torrodex.quechuafinder.R

class NavigationDialogContent(private val variant: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // Any variant outside 0 to 3, not only 4, falls through to the restart dismiss label.
        when (variant) {
            0 -> {}
            1 -> HapticSnackbar(scope as SnackbarData)
            2 -> OffRouteDialogButton()
            3 -> RestartDialogConfirmButton()
            else -> RestartDialogDismissButton()
        }
    }

    @Composable
    private fun OffRouteDialogButton() {
        Text(
            text = stringResource(R.string.navigation_off_route_dialog_button),
            color = LocalColors.current.primary,
            style = LocalTypography.current.button,
        )
    }

    @Composable
    private fun RestartDialogConfirmButton() {
        Text(
            text = stringResource(R.string.navigation_restart_dialog_confirm),
            color = LocalColors.current.primary,
            style = LocalTypography.current.button,
        )
    }

    @Composable
    private fun RestartDialogDismissButton() {
        Text(
            text = stringResource(R.string.navigation_restart_dialog_dismiss),
            color = LocalColors.current.primary,
            style = LocalTypography.current.button,
        )
    }

    companion object {
        @JvmField
        val empty = NavigationDialogContent(0)

        @JvmField
        val snackbar = NavigationDialogContent(1)

        @JvmField
        val offRouteButton = NavigationDialogContent(2)

        @JvmField
        val restartConfirmButton = NavigationDialogContent(3)

        @JvmField
        val restartDismissButton = NavigationDialogContent(4)
    }
}
