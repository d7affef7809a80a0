/*
 * Composes the home screen for a HomeActivity. Variant 0 finds the window, builds a system bars
 * controller and a sheet-aware navigation controller, and renders HomeNavigationContent under a
 * highlight provider. Any other variant renders variant 0 inside HomeTheme. Bar colours are
 * applied by a SideEffect after each composition, while saved-state handling and activity
 * navigation hooks run in effects started once.
 */
package app.navigation3

import actions.ActivityCallback
import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.compose.rememberNavController
import bottomsheet.SheetNavigator
import colors.LocalAppColors
import com.torrodex.outdoor.base.ui.HomeActivity
import content.HomeNavigationContent
import design.LocalPalette
import design.rememberSheetState
import effects.ActivityNavigationEffect
import highlight.Highlight
import highlight.LocalHighlight
import systembars.SystemBarsController
import theme.HomeTheme

internal class HomeScreenContent(
    private val activity: HomeActivity,
    private val savedState: Bundle?,
    private val variant: Int,
) {

    // Variant 0 is the home screen itself; any other variant wraps it in the theme
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Window of the enclosing dialog, else of the hosting activity
                var window: Window? = (LocalView.current.parent as? DialogWindowProvider)?.window
                // With no dialog window, walks the ContextWrapper chain through baseContext until
                // an Activity turns up; a context that is neither ends the walk with a null
                // window.
                if (window == null) {
                    var context = LocalView.current.context
                    while (true) {
                        if (context is Activity) {
                            window = context.window
                            break
                        }
                        if (context !is ContextWrapper) {
                            window = null
                            break
                        }
                        context = context.baseContext
                    }
                }
                val view = LocalView.current
                // Keyed on view and window, so the controller is rebuilt only when one of them
                // changes.
                val systemBars = remember(view, window) { SystemBarsController(view, window) }

                val darkIcons = LocalPalette.current.isLight
                val navigationBarColor = LocalAppColors.current.navigationBarColor

                val sheetState = rememberSheetState(true)
                // Remembered without keys, so the same SheetNavigator and its sheet state survive
                // recomposition; it is handed to rememberNavController as an added navigator.
                val sheetNavigator = remember { SheetNavigator(sheetState) }
                val navController = rememberNavController(sheetNavigator)

                val callback = ActivityCallback(24, activity)

                SideEffect(
                    remember(systemBars, darkIcons, navigationBarColor) {
                        StatusBarColorUpdater(systemBars, darkIcons, navigationBarColor)
                    }
                )

                val highlightColor = LocalAppColors.current.highlightColor
                CompositionLocalProvider(LocalHighlight provides Highlight(highlightColor, 2)) {
                    HomeNavigationContent(activity, sheetNavigator, navController, savedState, callback, 1)(
                        currentComposer,
                        0
                    )
                }

                // Both effects are keyed on Unit, so they start once when this content enters
                // composition and recomposition does not restart them.
                LaunchedEffect(Unit, SavedStateHandler(savedState, navController))
                DisposableEffect(Unit, ActivityNavigationEffect(activity, navController, callback, 18))
            }

            else -> HomeTheme(false) {
                // Recurses once into variant 0, so the palette and colour locals read there are
                // the ones in effect inside HomeTheme.
                HomeScreenContent(activity, savedState, 0)()
            }
        }
    }

}
