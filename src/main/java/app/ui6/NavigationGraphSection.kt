/*
 * Registers five destinations on the graph builder: the home and summary screens as composables,
 * and the end, GPS and permission catch-up sheets as bottom sheets. Each destination is backed by
 * a content object built over the one NavHostController taken from the first argument.
 */
package app.ui6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.map.search.NavigateAction
import app.navigation.graph.NavDestinationContent
import app.navigation.graph.NavScreenContent
import app.navigation.graph.RouteScreenLambda
import app.navigation4.NavGraphRegistrar
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import navhost.NavControllerAction
import navscreens.EndSheetArguments

/**
 * The turn-by-turn navigation section of the NavHost graph: the graph role (kind 7) of the merged
 * app/ui6/StateAction.kt, which stays out of the build. Built by app.callbacks3.NavGraph with the
 * controller, the route callback, the home callback and the summary screen.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class NavigationGraphSection(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
) : (NavGraphBuilder) -> Unit {

    /**
     * The four untyped arguments are cast here, so a wrong type fails with ClassCastException when
     * the graph is built, not when the section is constructed.
     */
    override fun invoke(o: NavGraphBuilder) {
        val graph = o
        val navController = firstArg as NavHostController
        // Each content object is built once per graph build, and its destination lambda reuses it
        // for every back stack entry.
        val homeContent = NavScreenContent(
                navController,
                NavControllerAction(navController, 16),
                NavigateAction(12, navController),
                NavigateAction(13, navController),
                NavigateAction(14, navController),
                secondArg as () -> Unit
            )
        graph.composable("/navigation/home", content = { entry -> homeContent.Content(this, entry) })
        val endSheet = NavDestinationContent(
            navController, NavigateAction(15, navController))
        // A caller fills the FROM query parameter, and EndSheetArguments.ARGUMENTS declares the
        // argument the sheet reads from it.
        graph.bottomSheet("/navigation/end-bottom-sheet?FROM={from}", EndSheetArguments.ARGUMENTS, content = { entry -> endSheet.Content(this, entry) })
        // The fourth argument must be a three-argument function and the third a no-argument one.
        val summary = RouteScreenLambda(thirdArg as () -> Any?, fourthArg as Function3<Any?, Any?, Any?, Any?>, navController, 3)
        graph.composable("/navigation/summary", content = { entry -> summary.Content(this, entry) })
        // NavGraphRegistrar is passed directly as the sheet's content instead of being wrapped in
        // a lambda like the other destinations.
        graph.bottomSheet("/navigation/navigationGpsBottomSheet", content =
            NavGraphRegistrar(navController, 10) as @Composable ColumnScope.(NavBackStackEntry) -> Unit)
        // The arguments come in a different order from the end sheet's NavDestinationContent: the
        // action first, then the controller, then 0.
        val permissionSheet = NavDestinationContent(
            NavigateAction(16, navController), navController, 0)
        graph.bottomSheet("/navigation/permission-catchup", content = { entry -> permissionSheet.Content(this, entry) })
    }
}
