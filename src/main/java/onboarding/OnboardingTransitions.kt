package onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The onboarding part of the NavHost graph (app/callbacks3/NavGraph.kt): enter and exit
 * transitions of its splash and tutorial destinations. Onboarding screens cross-fade, at the same
 * pace as the fade that brings the home in when onboarding ends (HomeTransitions.fromOnboardingEnter).
 */
object OnboardingTransitions {
    /** The splash is the graph's first screen: it appears without animation. */
    val splashEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { EnterTransition.None }

    /** The splash fades out under the tutorial or the home. */
    val splashExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut(tween(700)) }

    /** The tutorial fades in over the splash. */
    val tutorialEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn(tween(700)) }

    /** The tutorial fades out as the home fades in. */
    val tutorialExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut(tween(700)) }
}
