package app.navigation

import androidx.navigation.NavController

/**
 * One-argument navigation of the tabs' screens, chosen by [kind] (the explore home's sheet
 * openers, app.map.search.ComposableRouteLambda):
 * - 28: the explore home finds the GPS off: the GPS settings sheet opens (`/explore/gps-settings`).
 * - 29 (and any other kind): the explore home lacks the location permission: the permission
 *   catch-up sheet opens (`/explore/permission-catchup`).
 * - 16-21: the creations list's actions (app.navigation.screens.ScreenScaffold, in the order
 *   the padded screen passes them): 16 the login (`/create/login`), 17 the moderation-in-progress
 *   dialog (`/create/moderation`), 18 the creation-rejected dialog (`/create/rejected`), 19 the
 *   permission catch-up sheet (the default branch), 20 the GPS settings sheet; 21 (ignore the
 *   battery optimisation) has no sheet of the create section: it takes the default branch.
 * The argument (what the screen hands over with the request) is not read.
 */
class NavControllerAction(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            16 -> NavigateDeltaData(navController, "/create/login", null)
            17 -> NavigateDeltaData(navController, "/create/moderation", null)
            18 -> NavigateDeltaData(navController, "/create/rejected", null)
            20, 28 -> NavigateDeltaData(navController, "/explore/gps-settings", null)
            else -> NavigateDeltaData(navController, "/explore/permission-catchup", null)
        }
    }
}
