/*
 * Handles one event from the view model's flow. RouteStarted and GpsEnabled are matched by type,
 * and the three RouteEventDefault constants are matched by equality. Any other event is ignored
 * because the when has no else branch. The route id given to the callbacks is read from the UI
 * state holder when the event arrives.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.gotonavigation.actions

import android.content.Context
import androidx.compose.runtime.State
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import com.torrodex.quechuafinder.R
import battery.PowerUtils
import app.location5.LocationPermissionState
import app.stats.HapticSnackbarController
import app.stats.showSnackbar

/**
 * Handles one navigation event: requests the location permission, passes the current route to
 * one of two callbacks, shows the missing-external-GPS error, or runs one of two actions.
 */
class PermissionHandlerLambda(
    private val context: Context,
    private val stateHolder: State<GoToNavigationUiState>,
    private val snackbarHost: HapticSnackbarController,
    private val dialogController: LocationPermissionState,
    private val viewModel: GoToNavigationViewModel,
    private val permissionState: com.google.accompanist.permissions.PermissionState?,
    private val onSettingsOpen: () -> Unit,
    private val onFallback: () -> Unit,
    private val onPermissionGranted: (String) -> Unit,
    private val onPermissionDenied: (String) -> Unit
) {

    suspend operator fun invoke(event: Any) {
        when (event) {
            is RouteStarted -> {
                // Prefer the permission state; fall back to the dialog controller
                if (permissionState != null) {
                    // The permission result is not returned here; it comes back through the
                    // permission state.
                    permissionState.launchPermissionRequest()
                } else {
                    dialogController.requestPermissions()
                }
            }

            is GpsEnabled -> {
                // The callback is chosen by PowerUtils.isIgnoringBatteryOptimizations, and the
                // route id carried by GpsEnabled is not read.
                if (PowerUtils.isIgnoringBatteryOptimizations(context)) {
                    onPermissionGranted(stateHolder.value.routeId)
                } else {
                    onPermissionDenied(stateHolder.value.routeId)
                }
            }

            // These branches compare with equals, so the emitted value must equal the constant.
            RouteEventDefault.first -> {
                // The message is looked up from resources each time the event arrives.
                snackbarHost.showSnackbar(
                    context.getString(R.string.go_to_navigation_error_nothing_external_gps)
                )
            }

            RouteEventDefault.third -> {
                // ViewModelActionReference reaches this branch through EmitStartEventLambda.
                onSettingsOpen()
            }

            RouteEventDefault.second -> {
                onFallback()
            }
        }
    }
}
