package app.navigation6

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Transitions of the graph's destinations registered by app.navigation4.LorreRenRoutes: entry
 * variant 6 brings the logout destination in, variant 7 takes it out (a plain fade: the first
 * commit names them but holds no body).
 */
object RouteFactory {
    @JvmField
    val ENTRY_VARIANT_6: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = { fadeIn() }

    @JvmField
    val ENTRY_VARIANT_7: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = { fadeOut() }
}
