package app.utils2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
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
            route, enterTransition = ug.a_2.d, exitTransition = ug.a_2.e, popEnterTransition = ug.a_2.f, popExitTransition = ug.a_2.g,
            content = composableLambdaInstance(898888212, true, ug.b_2(goToNext, goToPrevious, navController, firstNameRoute, route)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(
            firstNameRoute, enterTransition = ug.a_2.h, exitTransition = ug.a_2.i,
            content = composableLambdaInstance(-1398400373, true, ae.z_2(goToNext, 1)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
    }
}
