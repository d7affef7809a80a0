package app.utils2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.firstname.FirstnameScreen
import screens.FeatureScreens
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The login part of the graph: the loginGraph role of the merged app/utils2/InstabugHelpers.kt
 * (its other members are second copies of the reporting SDK and Compose internals; that file stays
 * out of the build). Registers the login screen at a route ending in "/login" and the first-name
 * screen after it; called by app.content.LoginGraphContent (/onboarding/login) and
 * app.navigation4.LorreRenRoutes (the create, favourites, profile and route login routes).
 */
object LoginGraph {

    @JvmStatic
    fun NavGraphBuilder.loginGraph(route: String, navController: NavController, goToNext: () -> Unit, goToPrevious: () -> Unit) {
        // Fails fast on a route not ending in "/login". The first-name screen lives at route +
        // "/firstname", for example "signup/login/firstname".
        check(route.endsWith("/login")) { "All routes to login must end with /login" }
        val firstNameRoute = route + "/firstname"
        composable(
            route, enterTransition = LoginTransitions.loginEnter, exitTransition = LoginTransitions.loginExit,
            popEnterTransition = LoginTransitions.loginPopEnter, popExitTransition = LoginTransitions.loginPopExit,
        ) {
            // Logged in: the first-name step opens over the login screen (its goToNext pops back
            // from the login route); cancelled: back; skipped: on.
            FeatureScreens.LoginRoute(
                onPrimary = { navController.navigate(firstNameRoute) },
                onSecondary = goToPrevious,
                modifier = Modifier.fillMaxSize(),
                onTertiary = goToNext,
            )
        }
        composable(
            firstNameRoute, enterTransition = LoginTransitions.firstnameEnter, exitTransition = LoginTransitions.firstnameExit,
        ) {
            FirstnameScreen(goToNext, Modifier.fillMaxSize())
        }
    }
}
