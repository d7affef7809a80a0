package app.navigation

import androidx.navigation.NavController

/**
 * Navigation of the favourites tab taking a route id, chosen by [kind] (app.map.search.ComposableRouteLambda):
 * - 14 (and any other kind): a downloaded favourite's download is to be removed: the dialog
 *   confirming it opens (`/favorites/deleteDownload?routeId={routeId}`) for that route.
 */
class NavControllerCallback(
    private val navController: NavController,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(routeId: String) {
        when (kind) {
            else -> NavigateDeltaData(navController, "/favorites/deleteDownload?routeId={routeId}".replace("{routeId}", routeId), null)
        }
    }
}
