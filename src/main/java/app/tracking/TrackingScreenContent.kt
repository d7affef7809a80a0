package app.tracking

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import navactions.NavAction
import app.compose.content.CreateFlowGraph
import navhost.NavControllerAction

/**
 * The recording screen's destination of the create section (`/create/tracking`): the screen role
 * (kind 2) of app/tracking/TrackingNavContent.kt, whose other kinds (the end sheet, the completion
 * form, the thanks sheet) no route registers; its lines as they stand, names mended.
 */
class TrackingScreenContent(
    callback: NavControllerAction,
    private val navController: NavController,
) {
    /**
     * The callback is kept as a Function1 and handed unchanged to the screen.
     */
    private val callback: Function1<Any?, Unit> = callback

    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val modifier = Modifier.fillMaxSize()
        // The lambda built from the callback is remembered and rebuilt only on first
        // composition or when the callback changes, so onSelected keeps its identity
        // across recompositions.
        val callback = this.callback
        val onSelected = remember(callback) { { color: Any? -> callback(color) } }
        TrackingScreen(
            onSelected,
            NavAction(navController, 5),
            { sessionId: Any? -> navController.navigate("${CreateFlowGraph.END_SHEET}?sessionId=$sessionId") },
            NavAction(navController, 6),
            NavAction(navController, 7),
            modifier,
        )
    }
}
