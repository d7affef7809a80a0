/*
 * Shows the tutorial screen as a navigation destination. Content takes the shared view model tied
 * to navController. It passes that model, onEvent and the four callbacks to TutorialContent,
 * filling the screen.
 */
package app.navigation.graph
import androidx.navigation.NavController

import app.map.search.NavigateAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import navhost.NavControllerAction as q_2
import tutorial.TutorialContent
import viewmodels.sharedViewModel

class NavScreenContent(
    val navController: NavController,
    val onEvent: q_2,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val tertiaryAction: () -> Unit,
    val onClose: () -> Unit,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The arguments are positional, so their order must match TutorialContent's parameter
        // order.
        TutorialContent(
            sharedViewModel(navController),
            onEvent,
            primaryAction,
            secondaryAction,
            tertiaryAction,
            onClose,
            Modifier.fillMaxSize(),
        )
    }
}
