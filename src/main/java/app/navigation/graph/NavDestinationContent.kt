/*
 * Renders one navigation destination chosen by mode. Content casts the untyped scope and hands off
 * to ScreenContent or BottomSheetContent, and each of those branches on mode again. Every branch
 * passes action on to the screen or sheet it shows; mode 3 wraps it in ReviewSentAction.
 * navController backs the NavigateAction and RouteAction callbacks.
 */
package app.navigation.graph
import androidx.navigation.NavHostController

import app.map.search.NavigateAction
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.torrodex.quechuafinder.R
import feedback.ReviewSentAction
import navigationscreens.NavigationScreens.NorleRaRoute as ReviewScreen
import review.ReviewSheet
import app.norlera.NorleRaNavigator as RouteAction
import app.splash.SplashComposables.SplashScreen as ComposableScreen
import sheets.BottomSheetScreen
import app.stats.HapticSnackbarComposables.localHapticSnackbar as LocalHapticSnackbarController
import app.helpers.EntryViewModels
import androidx.compose.runtime.currentComposer
import app.sheets.PermissionCatchUpSheet

class NavDestinationContent(
    val action: () -> Unit,
    val navController: NavHostController,
    val mode: Int,
) {
    /**
     * This constructor fixes mode 1, which is the review sheet branch of BottomSheetContent.
     */
    constructor(navController: NavHostController, action: () -> Unit) : this(action, navController, 1)

    // Modes 2 and 3 are plain composable destinations, the others are bottom sheets.
    @Composable
    fun Content(scope: Any, entry: NavBackStackEntry) {
        // The cast throws ClassCastException if the caller passes a scope of the wrong kind for
        // the mode.
        when (mode) {
            2, 3 -> ScreenContent(scope as AnimatedContentScope, entry)
            else -> BottomSheetContent(scope as ColumnScope, entry)
        }
    }

    @Composable
    fun BottomSheetContent(scope: ColumnScope, entry: NavBackStackEntry) {
        when (mode) {
            0 -> PermissionCatchUpSheet(NavigateAction(11, navController), action)
            1 -> {
                ReviewSheet(
                    EntryViewModels.getNavigationViewModel(navController, currentComposer),
                    onClose = action,
                    onNavigate = NavigateAction(17, navController),
                )
                // While this sheet is composed, BackHandler sends back presses to NavigateAction
                // with code 18 and skips the default back handling.
                BackHandler(onBack = NavigateAction(18, navController))
            }
            else -> BottomSheetScreen(action, RouteAction(navController, 7))
        }
    }

    @Composable
    fun ScreenContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (mode) {
            2 -> ComposableScreen(NavigateAction(19, navController), action, Modifier.fillMaxSize())
            else -> {
                // The composition local and stringResource can only be read during composition.
                // Both are resolved here so the plain ReviewSentAction callback can use them
                // later.
                val snackbarController = LocalHapticSnackbarController.current
                val message = stringResource(R.string.profil_review_sended_toast)
                ReviewScreen(
                    ReviewSentAction(action, snackbarController, message, 1),
                    NavigateAction(29, navController),
                    RouteAction(navController, 0),
                    Modifier.fillMaxSize(),
                )
                // Back on this screen calls RouteAction with code 1, not the NavigateAction used
                // for the screen's own navigation.
                BackHandler(onBack = RouteAction(navController, 1))
            }
        }
    }
}
