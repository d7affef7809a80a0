package navactions

import androidx.navigation.NavController
import app.navigation.NavigateDeltaData
import app.navigation.PopUpToRouteData

/**
 * Zero-argument navigation of the recording screen (app.tracking.TrackingScreen, shown by
 * app.tracking.TrackingScreenContent), chosen by [kind]:
 * - 5: no position yet, the GPS may be off: the GPS settings sheet opens (`/explore/gps-settings`).
 * - 6: no position yet, the location permission may be missing: the permission catch-up sheet
 *   opens (`/explore/permission-catchup`).
 * - 7 (and any other kind): the recording screen is left: back to the creations list
 *   (`/create/home`).
 */
class NavAction(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            5 -> NavigateDeltaData(navController, "/explore/gps-settings", null)
            6 -> NavigateDeltaData(navController, "/explore/permission-catchup", null)
            else -> PopUpToRouteData(navController, "/create/home")
        }
    }
}
