package app.navigation.graph
import androidx.navigation.NavController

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
import review.ReviewScreen
import review.ReviewSheet
import routes.RouteAction
import screens.ComposableScreen
import sheets.BottomSheetScreen
import snackbar.LocalHapticSnackbarController
import viewmodels.sharedViewModel

class NavDestinationContent(
    val action: () -> Unit,
    val navController: NavController,
    val mode: Int,
) {
    /**
     * Fixes mode 1, the review sheet, with the given NavigateAction as the close action.
     */
    constructor(navController: NavController, action: NavigateAction) : this(action, navController, 1)

    // Modes 2 and 3 are plain composable destinations, the others are bottom sheets.
    @Composable
    fun Content(scope: Any, entry: NavBackStackEntry) {
        when (mode) {
            // The scope cast depends on mode. Passing a non-AnimatedContentScope for mode 2 or 3,
            // or a non-ColumnScope otherwise, throws ClassCastException.
            2, 3 -> ScreenContent(scope as AnimatedContentScope, entry)
            else -> BottomSheetContent(scope as ColumnScope, entry)
        }
    }

    @Composable
    fun BottomSheetContent(scope: ColumnScope, entry: NavBackStackEntry) {
        when (mode) {
            0 -> kotlin.jvm.internal.k_2.i(NavigateAction(navController, 11), action)
            1 -> {
                ReviewSheet(
                    sharedViewModel(navController),
                    onClose = action,
                    onNavigate = NavigateAction(navController, 17),
                )
                // While the sheet is composed, this takes over system back and routes it through
                // navigation code 18.
                BackHandler(onBack = NavigateAction(navController, 18))
            }
            else -> BottomSheetScreen(action, RouteAction(navController, 7))
        }
    }

    @Composable
    fun ScreenContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (mode) {
            2 -> ComposableScreen(NavigateAction(navController, 19), action, Modifier.fillMaxSize())
            else -> {
                // The controller and message are read here, during composition. ReviewSentAction
                // runs later from a callback, where composable lookups are not allowed.
                val snackbarController = LocalHapticSnackbarController.current
                val message = stringResource(R.string.profil_review_sended_toast)
                ReviewScreen(
                    ReviewSentAction(action, snackbarController, message, 1),
                    NavigateAction(navController, 29),
                    RouteAction(navController, 0),
                    Modifier.fillMaxSize(),
                )
                // System back on the review screen goes through RouteAction 1 rather than the
                // close action.
                BackHandler(onBack = RouteAction(navController, 1))
            }
        }
    }
}
