/*
 * Renders a tracking navigation destination, and the kind fixed at construction picks the
 * composable. invoke casts the scope to ColumnScope for any kind other than 1 and 2, and to
 * AnimatedContentScope for those two. The method it calls then branches on kind again. Each branch
 * passes the stored callback together with actions built around the same NavController.
 */
package app.tracking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import appstate.AppState
import appstate.AppStateLocals
import navactions.NavAction
import sheetactions.SheetAction
import sheets.BottomSheets

/** Content of the tracking navigation destinations: bottom sheets (kinds 0 and 3) and screens (kinds 1 and 2). */
class TrackingNavContent(
    callback: s4.q_2,
    private val navController: androidx.navigation.NavController,
    private val kind: Int,
) : (Any?, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * This assignment compiles only because the constructor argument's type implements Function1.
     * Every branch below forwards this field.
     */
    private val callback: Function1<*, *> = callback

    /**
     * If the scope has the wrong type for the kind, the cast throws ClassCastException before any
     * composable runs.
     */
    override fun invoke(scope: Any?, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> BottomSheetContent(scope as androidx.compose.foundation.layout.ColumnScope, entry, composer)
            1 -> ComposableContent(scope as androidx.compose.animation.AnimatedContentScope, entry, composer)
            2 -> ComposableContent(scope as androidx.compose.animation.AnimatedContentScope, entry, composer)
            else -> BottomSheetContent(scope as androidx.compose.foundation.layout.ColumnScope, entry, composer)
        }
    }

    /**
     * The opt-in is needed for Composer.consume, which the non-zero branch uses to read AppState
     * from its composition local. The cast fails if that local holds another type.
     */
    @OptIn(InternalComposeApi::class)
    fun BottomSheetContent(scope: androidx.compose.foundation.layout.ColumnScope, entry: NavBackStackEntry, composer: Composer) {
        when (kind) {
            0 -> ay.c_2.p(callback, s4.r_2(navController, 26), null, composer, 0, 4)
            else -> {
                val appState = composer.consume(AppStateLocals.LocalAppState) as AppState
                BottomSheets.bottomSheetContent(
                    callback, SheetAction(16, navController, appState), null, null, composer, 0, 12,
                )
            }
        }
    }

    /**
     * invoke reaches this method only for kinds 1 and 2, so the else branch serves kind 2.
     */
    fun ComposableContent(scope: androidx.compose.animation.AnimatedContentScope, entry: NavBackStackEntry, composer: Composer) {
        when (kind) {
            1 -> vt.a_2.y(
                s4.q_2(navController, 13), s4.r_2(navController, 27), callback, null, null, composer, 0, 24,
            )
            else -> {
                // Kind 2 fills the available space and hands the callee a remembered adapter
                // instead of the raw callback.
                val modifier = Modifier.fillMaxSize()
                // The replaceable group gives the remembered slot a fixed position. Keep
                // startReplaceableGroup and endReplaceableGroup paired around the remember logic.
                composer.startReplaceableGroup(-1044649116)
                val callback = this.callback
                val callbackChanged = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // The adapter is rebuilt only when the callback differs from the last composition
                // or no value is stored yet. Otherwise the stored instance is reused, so the
                // callee does not get a new lambda on every recomposition.
                if (callbackChanged || remembered == Composer.Empty) {
                    remembered = v.s0_2(14, callback)
                    composer.updateRememberedValue(remembered)
                }
                val onSelected = remembered as Function1<*, *>
                composer.endReplaceableGroup()
                ot.b_2.j(
                    onSelected,
                    NavAction(navController, 5),
                    s4.q_2(navController, 15),
                    NavAction(navController, 6),
                    NavAction(navController, 7),
                    modifier,
                    null,
                    composer,
                    196608,
                    64,
                )
            }
        }
    }
}
