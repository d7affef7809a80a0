package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/**
 * The NavHost transitions of the home shell that are not the default horizontal slide: tab
 * switches cross-fade, leaving onboarding fades the home in, the search screen rises from the
 * bottom and sinks back, and the login and browser screens fade over what they cover.
 */
object HomeTransitions {
    /** Leaving onboarding for a tab home. */
    val fromOnboardingEnter: EnterTransition = fadeIn(tween(700))

    /** A tab home shown by a tab switch, forward or back. */
    val homeTabEnter: EnterTransition = fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f)
    val homeTabPopEnter: EnterTransition = fadeIn(tween(220, 90))
    val homeTabExit: ExitTransition = fadeOut(tween(90))
    val homeTabPopExit: ExitTransition = fadeOut(tween(90))

    /** The search screen rises over the explore tab and sinks back when it closes. */
    val toSearchEnter: EnterTransition = slideInVertically(tween(300)) { fullHeight -> fullHeight }
    val toSearchExit: ExitTransition = fadeOut(tween(300))
    val fromSearchPopEnter: EnterTransition = fadeIn(tween(300))
    val fromSearchPopExit: ExitTransition = slideOutVertically(tween(300)) { fullHeight -> fullHeight }

    /** The login and browser screens cover the screen they open from, which fades. */
    val toLoginExit: ExitTransition = fadeOut(tween(300))
    val fromLoginPopEnter: EnterTransition = fadeIn(tween(300))
    val toBrowserExit: ExitTransition = fadeOut(tween(300))
    val fromBrowserPopEnter: EnterTransition = fadeIn(tween(300))
}
