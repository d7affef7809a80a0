package app.navigation

import androidx.navigation.NavController

/**
 * One-argument navigation of the tabs' screens, chosen by [kind] (the explore home's sheet
 * openers, app.map.search.ComposableRouteLambda):
 * - 28: the explore home finds the GPS off: the GPS settings sheet opens (`/explore/gps-settings`).
 * - 29 (and any other kind): the explore home lacks the location permission: the permission
 *   catch-up sheet opens (`/explore/permission-catchup`).
 * The argument (what the screen hands over with the request) is not read.
 */
class NavControllerAction(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            28 -> NavigateDeltaData(navController, "/explore/gps-settings", null)
            else -> NavigateDeltaData(navController, "/explore/permission-catchup", null)
        }
    }
}
