package browser

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The browser destination of the NavHost graph (app/callbacks3/NavGraph.kt): its enter and exit
 * transitions. The browser fades in over the screen it opens from and fades out when it closes,
 * at the pace of the fades the home shell gives the screen it covers (HomeTransitions.toBrowserExit,
 * fromBrowserPopEnter).
 */
object BrowserTransitions {
    val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn(tween(300)) }

    val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut(tween(300)) }
}
