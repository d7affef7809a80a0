package app.utils2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * The login part of the NavHost graph (LoginGraph): transitions of the login and first-name
 * destinations. Going forward slides the new screen in from the end; going back slides it out
 * towards the end.
 */
object LoginTransitions {
    val loginEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
    val loginExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
    val loginPopEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) }
    val loginPopExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }
    val firstnameEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
    val firstnameExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
}
