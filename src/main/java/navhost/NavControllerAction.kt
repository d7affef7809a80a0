package navhost

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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
 * - 2: the create tab's screens and sheets (the recording flow's screens, its location sheets)
 *   open the personal-data page in the in-app browser, coloured with the colour they pass (a
 *   Compose Color or an argb Int; OpenUrlLambda's third variant).
 * - 5: the go-to-navigation flow (its home screen and the battery sheet) hands over the route id
 *   and turn-by-turn navigation starts on it, leaving the go-to-navigation flow.
 * - 16: the navigation screen ends the navigation: the end sheet opens
 *   (`/navigation/end-bottom-sheet?FROM={from}`) with the end prompt's name (its view model reads
 *   it back as an EndPromptType).
 * - 19: the route sheet opens the route's reviews (`/route/{routeId}/reviews`) for the route id.
 * - 18 (and any other kind): the profile home and the settings screen open the user's page in the
 *   in-app browser, coloured with the argb colour they pass (OpenUrlLambda's first variant).
 */
class NavControllerAction(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            2 -> OpenUrlLambda(navController, if (arg is Color) arg.toArgb() else (arg as Number).toInt(), 2).invoke()
            3 -> SdkUtils.navigate(navController, RouteDetailRoute.buildRoute(arg as String, HistorySource.HOME_TEASER), null)
            4 -> SdkUtils.navigate(navController, RouteDetailRoute.buildRoute(arg as String, HistorySource.FAVORITES_SCREEN), null)
            // The whole go-to-navigation graph leaves the back stack: back from navigation
            // returns to the route sheet.
            5 -> SdkUtils.navigate(navController, NavigationRoute.buildRoute(arg as String, null), androidx.navigation.navOptions {
                popUpTo(GO_TO_NAVIGATION_GRAPH) { inclusive = true }
            })
            6 -> SdkUtils.navigate(navController, RouteDetailRoute.buildRoute(arg as String, HistorySource.HISTORY_ACTIVITY), null)
            16 -> SdkUtils.navigate(navController, "/navigation/end-bottom-sheet?FROM={from}".replace("{from}", (arg as? Enum<*>)?.name ?: arg.toString()), null)
            19 -> SdkUtils.navigate(navController, "/route/{routeId}/reviews".replace("{routeId}", arg as String), null)
            else -> OpenUrlLambda(navController, (arg as Number).toInt(), 0).invoke()
        }
    }

    private companion object {
        const val GO_TO_NAVIGATION_GRAPH =
            "/gotoNavigation/{routeId}?geometry={geometry}&from={from}&startingLocationCity={startingLocationCity}&startingLocationAddress={startingLocationAddress}"
    }
}
