package app.navigation

import androidx.navigation.NavController

/**
 * One-argument navigation of the tabs' screens, chosen by [kind] (the explore home's sheet
 * openers, app.map.search.ComposableRouteLambda):
 * - 28: the explore home finds the GPS off: the GPS settings sheet opens (`/explore/gps-settings`).
 * - 29 (and any other kind): the explore home lacks the location permission: the permission
 *   catch-up sheet opens (`/explore/permission-catchup`).
 * - 16: the creations list (app.navigation.screens.ScreenScaffold) starts a new recording: the
 *   recording screen opens without a session to restart (`/create/tracking`).
 * - 17: the creations list asks the user to log in (`/create/login`).
 * Kinds 18-21 (the creations list's other actions) have no known destination: they take the
 * default branch.
 * The argument (what the screen hands over with the request) is not read.
 */
class NavControllerAction(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            16 -> NavigateDeltaData(navController, "/create/tracking", null)
            17 -> NavigateDeltaData(navController, "/create/login", null)
            28 -> NavigateDeltaData(navController, "/explore/gps-settings", null)
            else -> NavigateDeltaData(navController, "/explore/permission-catchup", null)
        }
    }
}
