package app.compose.content

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.navOptions
import app.nav3.BottomBarAction
import timber.log.Timber

/**
 * A click on a tab of the bottom bar (role 8 of the merged LorreRenLambda), its lines as they
 * stand with names mended: [first] is the shown destination, [second] the clicked tab, [third]
 * the NavController.
 */
class TabClickAction(val first: Any?, val second: Any?, val third: Any?) : () -> Any? {
    override fun invoke(): Any? {
                val destination = first as NavDestination?
                val currentRoute = destination?.route
                val item = second as BottomBarAction
                val targetRoute = item.route
                // Reselecting the home tab while already on it opens search with "from" set to
                // "tab bar".
                if (currentRoute == targetRoute && targetRoute == "/explore/home") {
                    val navigator = third as NavController
                    navigator.navigate("/explore/search?from={from}".replace("{from}", "tab bar"), null)
                } else {
                    val navigator = third as NavController
                    val route = item.route
                    Timber.d("navigateBottomBar route: $route popUpTo: /explore/home")
                    // Go back to the route when it is already on the back stack.
                    if (navigator.currentBackStack.value.any { it.destination.route == route }) {
                        // inclusive = false keeps the matching entry on top. The early return
                        // skips navigate().
                        navigator.popBackStack(route, false)
                        return true
                    }
                    navigator.navigate(route, navOptions { popUpTo("/explore/home") })
                }
                // Both paths report the click as handled.
                return true
    }
}
