/*
 * Composes a navigation destination as a ScreenScaffold that fills the screen with bottom padding.
 * It passes on the given selection, action and dismiss callbacks along with several
 * NavControllerAction handlers built from the same NavHostController.
 */
package app.navigation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.NavControllerAction

class PaddedScreenLambda(
    val bottomPadding: Dp,
    val onSelect: (Any) -> Unit,
    val onAction: (Any) -> Unit,
    val onDismiss: () -> Unit,
    val state: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                bottom = bottomPadding,
            )
        // Arguments are positional, so their order must match ScreenScaffold's parameters; the
        // NavControllerActions differ only by their number, and new ones are created on every
        // recomposition.
        ScreenScaffold(
            onSelect,
            NavControllerAction(state, 16),
            NavControllerAction(state, 17),
            NavControllerAction(state, 18),
            NavControllerAction(state, 19),
            NavControllerAction(state, 20),
            onAction,
            onDismiss,
            NavControllerAction(state, 21),
            modifier,
        )
    }
}
