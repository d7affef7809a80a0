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
import app.map.search.NavigateAction
import app.profile.settings.e0_2
import app.shared.sdk.TutorialComposables
import app.shared.utils.LorreRenRoute
import app.helpers.EntryViewModels
import app.vitamin.ButtonColor
import app.vitamin.ThemeColors
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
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
                val action = first as kotlin.jvm.functions.Function0<Unit>
                TrackingScreens.NavigationSummaryRoute(action, second as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit>, EntryViewModels.getNavigationViewModel(third as NavController, currentComposer))
                // The stored action is rebuilt only when action changes. Otherwise the earlier
                // instance is reused across calls.
                val rememberedAction = remember(action) { fh.f_2(action, 0) }
                BackHandler(onBack = rememberedAction)
            }
            4 -> {
                val modifier = companion.fillMaxSize()
                TutorialComposables.TutorialScreen(kc.a_2(second as NavController, third as String, 5), first as kotlin.jvm.functions.Function0<Unit>, modifier)
            }
            5 -> {
                val colors = ThemeColors.LocalColorScheme.current as ButtonColor
                val argb = colors.d().toArgb()
                val modifier = companion.fillMaxSize()
                val navController = third as NavController
                val firstAction = fi.e_2(navController, argb, 1)
                val onSelect = first as kotlin.jvm.functions.Function1<Any?, Unit>
                // The action is rebuilt when either onSelect or argb changes, so a new color
                // always reaches fi.f_2.
                val selectAction = remember(onSelect, argb) { fi.f_2(argb, 1, onSelect) }
                e0_2.r(firstAction, selectAction, NavigateAction(25, navController), fi.e_2(navController, argb, 2),
                    fi.e_2(navController, argb, 3), fi.e_2(navController, argb, 4), second as kotlin.jvm.functions.Function0<Unit>,
                    NavigateAction(26, navController), modifier)
            }
            else -> {
                val modifier = companion.fillMaxSize()
                // first must be a two-argument function. It is invoked with the composer and 0,
                // and its result must be a LorreRenSharedViewModel.
                val viewModel = (first as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) as LorreRenSharedViewModel
                val navController = third as NavController
                LorreRenRoute(viewModel, si.h_2(navController, 11), second as kotlin.jvm.functions.Function4<String, String, Boolean, Boolean, Unit>, si.h_2(navController, 12),
                    si.h_2(navController, 13), si.h_2(navController, 14), si.h_2(navController, 15),
                    si.h_2(navController, 16), s4.q_2(navController, 19), si.h_2(navController, 17),
                    si.h_2(navController, 18), modifier)
            }
        }
    }
}
