/*
 * NavController extensions for string routes: single-top navigation with an optional pop target,
 * popping to a route with or without removing it, and navigation over an emptied back stack; the
 * first three log at debug level.
 */
package app.logging

import androidx.navigation.NavController
import androidx.navigation.navOptions
import timber.log.Timber

fun NavController.navigateSingleTop(route: String, popUpToRoute: String?) {
    Timber.d("navigateSingleTop route: $route popUpTo: $popUpToRoute")
    navigate(route, navOptions {
        if (popUpToRoute != null) {
            popUpTo(popUpToRoute)
        }
        launchSingleTop = true
    })
}

fun NavController.popRoute(route: String) {
    Timber.d("pop route: $route")
    popBackStack(route, true)
}

fun NavController.popUpToRoute(route: String) {
    Timber.d("popUpTo route: $route")
    popBackStack(route, false)
}

fun NavController.navigateClearingBackStack(route: String) {
    navigate(route, navOptions {
        // An inclusive pop of the graph's own id empties the whole stack before the route is
        // pushed.
        popUpTo(graph.id) {
            inclusive = true
        }
    })
}
