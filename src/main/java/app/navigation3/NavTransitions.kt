/*
 * Picks Compose Navigation enter and exit animations by matching the routes of the initial and
 * target entries against homeRoutes and a few fixed routes. Each instance's variant selects one
 * role: forward enter, forward exit, pop enter or pop exit. In each role the first matching rule
 * wins, and unmatched pairs fall back to a spring slide.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.navigation.NavBackStackEntry
import routes.homeRoutes
import transitions.HomeTransitions
import transitions.TransitionOffsets

class NavTransitions(
    private val variant: Int
) : (Any?) -> Any? {

    /**
     * Variant numbers: 0 is forward enter, 1 forward exit, 2 pop enter and 3 pop exit, so the
     * SECONDARY instances take the pop branches.
     */
    companion object {

        @JvmField
        val ENTER_PRIMARY = NavTransitions(0)

        @JvmField
        val ENTER_SECONDARY = NavTransitions(2)

        @JvmField
        val EXIT_PRIMARY = NavTransitions(1)

        @JvmField
        val EXIT_SECONDARY = NavTransitions(3)

    }

    /**
     * Variant 0 uses the forward rules, and every other variant, including 2, uses the pop-enter
     * rules. A null route fails every prefix, substring and equality test.
     */
    fun enterTransition(z: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = when (variant) {
        0 -> {
            val initial = z.initialState
            val target = z.targetState
            val routes = homeRoutes

            val initialIsHome = initial.destination.route in routes
            val targetIsHome = target.destination.route in routes
            // Onboarding is tested first, so going from an onboarding route into a home route uses
            // the onboarding animation even if both routes count as home.
            val fromOnboarding = initial.destination.route?.startsWith("/onboarding") == true && targetIsHome
            val toSearch = target.destination.route == "/explore/search?from={from}"

            when {
                fromOnboarding -> HomeTransitions.fromOnboardingEnter
                initialIsHome && targetIsHome -> HomeTransitions.homeTabEnter
                // Search matches only the exact pattern, from any origin; a home tab going to
                // search gets toSearchEnter unless search is itself in homeRoutes.
                toSearch -> HomeTransitions.toSearchEnter
                else -> z.slideIntoContainer(SlideDirection.Start, spring())
            }
        }

        else -> {
            val initial = z.initialState
            val target = z.targetState
            val routes = homeRoutes

            val bothHome = initial.destination.route in routes && target.destination.route in routes
            val fromLogin = initial.destination.route?.contains("/login") == true
            val fromBrowser = initial.destination.route?.startsWith("/browser") == true
            val fromSearch = initial.destination.route == "/explore/search?from={from}"

            // A pop between two home routes uses the tab animation even when a route also contains
            // "/login", starts with "/browser" or is search.
            when {
                bothHome -> HomeTransitions.homeTabPopEnter
                fromLogin -> HomeTransitions.fromLoginPopEnter
                fromBrowser -> HomeTransitions.fromBrowserPopEnter
                fromSearch -> HomeTransitions.fromSearchPopEnter
                else -> z.slideIntoContainer(SlideDirection.End, spring(), TransitionOffsets.popEnter)
            }
        }
    }

    /**
     * Variant 1 uses the forward-exit rules, and every other variant, including 3, uses the
     * pop-exit rules.
     */
    fun exitTransition(z: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = when (variant) {
        1 -> {
            val initial = z.initialState
            val target = z.targetState
            val routes = homeRoutes

            val bothHome = initial.destination.route in routes && target.destination.route in routes
            // Unlike the forward enter rule, this one needs a home origin, so leaving a non-home
            // screen for search falls through to the default slide.
            val homeToSearch = initial.destination.route in routes &&
                target.destination.route == "/explore/search?from={from}"
            val toLogin = target.destination.route?.contains("/login") == true
            val toBrowser = target.destination.route?.startsWith("/browser") == true

            when {
                bothHome -> HomeTransitions.homeTabExit
                toLogin -> HomeTransitions.toLoginExit
                toBrowser -> HomeTransitions.toBrowserExit
                homeToSearch -> HomeTransitions.toSearchExit
                else -> z.slideOutOfContainer(SlideDirection.Start, spring(), TransitionOffsets.exit)
            }
        }

        else -> {
            val initial = z.initialState
            val target = z.targetState
            val routes = homeRoutes

            val bothHome = initial.destination.route in routes && target.destination.route in routes
            val fromSearch = initial.destination.route == "/explore/search?from={from}"

            when {
                bothHome -> HomeTransitions.homeTabPopExit
                fromSearch -> HomeTransitions.fromSearchPopExit
                else -> z.slideOutOfContainer(SlideDirection.End, spring())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> enterTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        1 -> exitTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        2 -> enterTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        3 -> exitTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        else -> {
            // Formats a map entry as a list line
            val entry = p1 as Map.Entry<*, *>
            "\n- " + entry.key + ": " + entry.value
        }
    }

}
