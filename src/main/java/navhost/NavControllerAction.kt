package navhost

import androidx.navigation.NavController
import app.logging.SdkUtils
import app.lorreren.RouteDetailRoute
import app.navigation.graph.NavigationRoute
import app.navigation.links.OpenUrlLambda
import app.navigation9.HistorySource

/**
 * One-argument navigation of the NavHost graph (app.callbacks3.NavGraph), chosen by [kind]:
 * - 3, 4 and 6: a route was picked in the explore tab, the favourites tab or the profile's
 *   activity sheet; its sheet opens (`/route/{routeId}?from={from}`) with the matching
 *   HistorySource (HOME_TEASER, FAVORITES_SCREEN, HISTORY_ACTIVITY).
 * - 2: a creation of the create tab was picked; its route sheet opens as one of the user's own
 *   routes (HISTORY_ACTIVITY).
 * - 5: the go-to-navigation flow (its home screen and the battery sheet) hands over the route id
 *   and turn-by-turn navigation starts on it, leaving the go-to-navigation flow.
 * - 18 (and any other kind): the settings screen opens the user's page in the in-app browser,
 *   coloured with the argb colour it passes (OpenUrlLambda's first variant).
 */
class NavControllerAction(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            2 -> SdkUtils.navigate(navController, RouteDetailRoute.buildRoute(arg.toString(), HistorySource.HISTORY_ACTIVITY), null)
            3 -> SdkUtils.navigate(navController, RouteDetailRoute.buildRoute(arg as String, HistorySource.HOME_TEASER), null)
            4 -> SdkUtils.navigate(navController, RouteDetailRoute.buildRoute(arg as String, HistorySource.FAVORITES_SCREEN), null)
            // The whole go-to-navigation graph leaves the back stack: back from navigation
            // returns to the route sheet.
            5 -> SdkUtils.navigate(navController, NavigationRoute.buildRoute(arg as String, null), androidx.navigation.navOptions {
                popUpTo(GO_TO_NAVIGATION_GRAPH) { inclusive = true }
            })
            6 -> SdkUtils.navigate(navController, RouteDetailRoute.buildRoute(arg as String, HistorySource.HISTORY_ACTIVITY), null)
            else -> OpenUrlLambda(navController, (arg as Number).toInt(), 0).invoke()
        }
    }

    private companion object {
        const val GO_TO_NAVIGATION_GRAPH =
            "/gotoNavigation/{routeId}?geometry={geometry}&from={from}&startingLocationCity={startingLocationCity}&startingLocationAddress={startingLocationAddress}"
    }
}
