/*
 * Acts as a four-argument callback whose fixed kind chooses the work done by invoke. Kind 0 adds a
 * destination with arguments to a navigation graph, kinds 2..10 and 12..15 draw bottom-sheet
 * content in a column scope, and all other kinds draw full-screen content in an animated scope.
 * Every branch builds its navigation callbacks from the one shared navigator, and the Composer
 * must be passed as the third argument for the content kinds.
 */
package app.navigation4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.actions.NavigatorLambda
import app.destinations.ExploreContent
import app.map.search.NavigationLambda
import app.navigation.links.AccountLinkLambda
import app.routing.RouteKeyLambda
import app.screens.ColoredScreen
import app.screens.EntryScreen
import app.screens.NavigatorScreen
import app.sheets.ActionSheet
import app.sheets.CallbackSheet
import app.sheets.ClosableSheet
import app.sheets.DismissSheet
import app.sheets.OptionalSheet
import app.sheets.TrailingCallbackSheet
import app.singleton.AppUtilsKt
import app.navigation.links.AccountLinkLambda as ColoredNavigationLambda
import app.vitamin.LocalThemeColors
import app.vitamin.ButtonColor as ThemeColors
import app.vitamin.mainColor

/**
 * Kind is set at construction, so one instance always takes the same branch on every invoke.
 */
class NavGraphRegistrar(
    val navigator: NavController,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * The kind decides the argument types. A value that does not match them throws
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        // Kotlin takes the first matching branch, so kind 16 matches neither listed case and goes
        // to else, which calls composableContent and shows EntryScreen.
        when (kind) {
            0 -> {
                val builder = first as NavGraphBuilder
                val route = second as String
                // The cast checks only that this is a List, not its element types, and the list is
                // passed on unchanged.
                val arguments = third as List<*>
                val key = fourth as String
                // The key action receives both the key and the route, while the pop action returns
                // to route.
                val keyAction = RouteKeyLambda(navigator, key, route, 19)
                // This passes kind 1 to NavigateAction, while LorreRenRoutes passes 0, 2, 3 or 4.
                val popAction = NavigateAction(navigator, route, 1)
                // Both actions are built once for each invoke and captured in ExploreContent, and
                // the literal "//" and 248 are forwarded as they stand.
                AppUtilsKt.addNavigationWithArguments(
                    builder,
                    "//",
                    route,
                    arguments,
                    null,
                    ExploreContent(keyAction, popAction),
                    248
                )
            }
            // Kinds 1 and 11 sit outside the sheet ranges. Negative kinds and kinds above 15 also
            // reach the full-screen branch below.
            1, 11 -> composableContent(
                first as AnimatedVisibilityScope,
                second as NavBackStackEntry,
                third as Composer
            )
            in 2..10, in 12..15 -> bottomSheetContent(
                first as ColumnScope,
                second as NavBackStackEntry,
                third as Composer
            )
            else -> composableContent(
                first as AnimatedVisibilityScope,
                second as NavBackStackEntry,
                third as Composer
            )
        }
    }

    /**
     * ClosableSheet always gets 0, 1 and DismissSheet always gets 0, 2 here, with the callback
     * last, while ActionSheet and CallbackSheet take the callback first and end with 0, 6.
     */
    fun bottomSheetContent(scope: ColumnScope, entry: NavBackStackEntry, composer: Composer) {
        // This is reached only for kinds 2..10 and 12..15, so the else branch handles kind 15
        // alone.
        when (kind) {
            2 -> ActionSheet.show(AccountLinkLambda(navigator, 14), null, null, composer, 0, 6)
            3 -> ClosableSheet.show(0, 1, composer, null, AccountLinkLambda(navigator, 22))
            4 -> DismissSheet.show(0, 2, composer, null, AccountLinkLambda(navigator, 23))
            5 -> CallbackSheet.show(AccountLinkLambda(navigator, 25), null, null, composer, 0, 6)
            6 -> ClosableSheet.show(0, 1, composer, null, NavigationLambda(navigator, 0))
            7 -> DismissSheet.show(0, 2, composer, null, NavigationLambda(navigator, 1))
            8 -> ClosableSheet.show(0, 1, composer, null, NavigationLambda(navigator, 8))
            9 -> DismissSheet.show(0, 2, composer, null, NavigationLambda(navigator, 9))
            10 -> ClosableSheet.show(0, 1, composer, null, NavigationLambda(navigator, 10))
            // TrailingCallbackSheet and OptionalSheet take the callback third, after two nulls,
            // and both end with 0, 3.
            12 -> TrailingCallbackSheet.show(null, null, NavigationLambda(navigator, 22), composer, 0, 3)
            13 -> OptionalSheet.show(null, null, NavigationLambda(navigator, 27), composer, 0, 3)
            14 -> ClosableSheet.show(0, 1, composer, null, NavigatorLambda(navigator, 5))
            else -> DismissSheet.show(0, 2, composer, null, NavigatorLambda(navigator, 6))
        }
    }

    /**
     * The opt-in is needed because Composer.consume, used for kind 11, is marked
     * InternalComposeApi.
     */
    @OptIn(InternalComposeApi::class)
    fun composableContent(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, composer: Composer) {
        // Every branch chains fillMaxSize onto this empty Modifier, so each screen fills its
        // available space.
        val baseModifier = Modifier
        // This is reached for kinds 1, 11, negatives and above 15. The else branch shows
        // EntryScreen for all but 1 and 11.
        when (kind) {
            // The back callback calls popBackStack directly and discards its Boolean result, where
            // the other branches wrap the navigator in lambda classes.
            1 -> NavigatorScreen.show(
                baseModifier.fillMaxSize(),
                null,
                { navigator.popBackStack() },
                composer,
                6,
                2
            )
            11 -> {
                // The group wraps only the theme read and is closed before the color is derived.
                composer.startReplaceableGroup(-1750181571)
                // Consume reads the value provided for LocalThemeColors at this point in the
                // composition, so a provider higher up decides the color used below.
                val themeColors: ThemeColors = composer.consume(LocalThemeColors)
                composer.endReplaceableGroup()
                // The color is read once and shared by both colored navigation lambdas.
                val color = themeColors.mainColor.toArgb()
                val screenModifier = baseModifier.fillMaxSize()
                // Both colored lambdas get the same ARGB value, with kinds 0 and 1, and the
                // modifier is passed fourth, before null and the composer.
                ColoredScreen.show(
                    ColoredNavigationLambda(navigator, color, 0),
                    ColoredNavigationLambda(navigator, color, 1),
                    NavigationLambda(navigator, 20),
                    screenModifier,
                    null,
                    composer,
                    3072,
                    16
                )
            }
            else -> EntryScreen.show(
                baseModifier.fillMaxSize(),
                null,
                NavigatorLambda(navigator, 8),
                composer,
                6,
                2
            )
        }
    }
}
