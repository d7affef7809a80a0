package app.ui6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.RouteComposableLambda
import androidx.navigation.compose.composable
import app.map.search.NavigateAction
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import gpssheet.GpsSheetContent
import nav.ControllerAction
import navscreens.EndSheetArguments
import navscreens.HomeContent
import navscreens.SheetContent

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

    override fun invoke(o: NavGraphBuilder) {
        val graph = o
        val navController = firstArg as NavHostController
        // Kind 7 registers the home and summary screens and three bottom sheets on the
        // given graph builder.
        graph.composable("/navigation/home", content =
            HomeContent(
                navController,
                ControllerAction(navController, 16),
                NavigateAction(12, navController),
                NavigateAction(13, navController),
                NavigateAction(14, navController),
                secondArg as () -> Any?
            ))
        graph.bottomSheet("/navigation/end-bottom-sheet?FROM={from}", EndSheetArguments.ARGUMENTS, content = SheetContent(
            navController, NavigateAction(15, navController)))
        graph.composable("/navigation/summary", content =
            RouteComposableLambda(thirdArg as () -> Any?, fourthArg as Function3<Any?, Any?, Any?, Any?>, navController, 3) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        graph.bottomSheet("/navigation/navigationGpsBottomSheet", content =
            GpsSheetContent(navController, 10))
        graph.bottomSheet("/navigation/permission-catchup", content = SheetContent(
            NavigateAction(16, navController), navController, 0))
    }
}
