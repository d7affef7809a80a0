package app.navigation.graph

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.links.OpenUrlLambda
import app.navigation.links.RepeatLambda
import app.norlera.NorleRaNavigator
import navhost.NavControllerAction
import app.map.search.NavigateAction
import app.navigation4.NavigateAction as LoginOrPopAction
import app.profile.settings.ProfileSettingsScreen
import app.shared.sdk.TutorialComposables
import app.shared.utils.LorreRenRoute
import app.helpers.EntryViewModels
import app.vitamin.ButtonColor
import app.vitamin.ThemeColors
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import routing.RouteScreen
import tracking.TrackingScreens

/**
 * The graph's screen destinations of the merged androidx/navigation/compose/RouteComposableLambda.kt
 * (its cases 3, 4, 5 and its else case; cases 0 to 2 are navigation-compose's own NavHost entry
 * rendering and a pager item, and that file stays out of the build). The screen is selected by
 * [caseIndex]: 3 the navigation summary (/navigation section), 4 the onboarding tutorial
 * (/onboarding/tutorial), 5 the settings (/profile/settings), any other case the route detail
 * sheet (/route section). A destination shows it with `content = { entry -> X.Content(this, entry) }`.
 */
class RouteScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) {

    /** Forwards the scope and the entry to renderRoute. */
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        renderRoute(scope, entry)
    }

    /**
     * An index other than 3, 4 or 5 takes the else branch.
     */
    @Composable
    fun renderRoute(scope: AnimatedVisibilityScope?, entry: NavBackStackEntry?) {
        val companion = Modifier
        when (caseIndex) {
            3 -> {
                val action = first as () -> Unit
                TrackingScreens.NavigationSummaryRoute(action, second as (Any?, Any?, Any?) -> Unit, EntryViewModels.getNavigationViewModel(third as NavController, currentComposer))
                // The stored action is rebuilt only when action changes. Otherwise the earlier
                // instance is reused across calls.
                val rememberedAction = remember(action) { { action() } }
                BackHandler(onBack = rememberedAction)
            }
            4 -> {
                val modifier = companion.fillMaxSize()
                TutorialComposables.TutorialScreen(LoginOrPopAction(second as NavController, third as String, 5), first as () -> Unit, modifier)
            }
            5 -> {
                val colors = ThemeColors.LocalColorScheme.current as ButtonColor
                val argb = colors.primaryColor().toArgb()
                val modifier = companion.fillMaxSize()
                val navController = third as NavController
                val firstAction = OpenUrlLambda(navController, argb, 1)
                val onSelect = first as (Int) -> Unit
                // The action is rebuilt when either onSelect or argb changes, so a new color
                // always reaches the RepeatLambda.
                val selectAction = remember(onSelect, argb) { RepeatLambda(argb, 1, onSelect) }
                ProfileSettingsScreen(firstAction, selectAction, NavigateAction(25, navController), OpenUrlLambda(navController, argb, 2),
                    OpenUrlLambda(navController, argb, 3), OpenUrlLambda(navController, argb, 4), second as () -> Unit,
                    NavigateAction(26, navController), modifier)
            }
            else -> {
                val modifier = companion.fillMaxSize()
                // first must be a two-argument function. It is invoked with the composer and 0,
                // and its result must be a LorreRenSharedViewModel.
                val viewModel = (first as (Any?, Any?) -> Any?).invoke(currentComposer, 0) as LorreRenSharedViewModel
                val navController = third as NavHostController
                // The graph's start handler takes five values (the go-to-navigation flow needs the
                // screen it was started from); the sheet hands route id and geometry, and the start
                // point saved on the shared view model gives city and address.
                val openGoToNavigation = second as (Any?, Any?, Any?, Any?, Any?) -> Unit
                val startRoute: (String, String, Boolean, Boolean) -> Unit = { routeId, geometry, _, _ ->
                    val saved = viewModel.pendingRequest.value
                    openGoToNavigation(routeId, geometry, RouteScreen.ROUTE_SCREEN, saved?.startingLocationCity, saved?.startingLocationAddress)
                }
                LorreRenRoute(viewModel, NorleRaNavigator(navController, 11), startRoute, NorleRaNavigator(navController, 12),
                    NorleRaNavigator(navController, 13), NorleRaNavigator(navController, 14), NorleRaNavigator(navController, 15),
                    NorleRaNavigator(navController, 16), NavControllerAction(navController, 19), NorleRaNavigator(navController, 17),
                    NorleRaNavigator(navController, 18), modifier)
            }
        }
    }
}
