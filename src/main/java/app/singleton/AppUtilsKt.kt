package app.singleton

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Graph-building helpers that graph pieces reach as `AppUtilsKt.x(builder, ...)`. */
object AppUtilsKt {
    /**
     * Registers [route] with its [arguments] (and [deepLinks], none when null) as a full-screen
     * destination showing [content]. [prefix] and [defaults] keep the caller's call shape (the
     * route is registered as given; the transitions are the NavHost's own).
     */
    @Suppress("UNUSED_PARAMETER")
    fun addNavigationWithArguments(
        builder: NavGraphBuilder,
        prefix: String,
        route: String,
        arguments: List<*>,
        deepLinks: List<NavDeepLink>?,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        builder.composable(
            route = route,
            arguments = arguments as List<NamedNavArgument>,
            deepLinks = deepLinks ?: emptyList(),
            content = content,
        )
    }

    // (s3) The logout destination of app.navigation4.LorreRenRoutes (kind 3).
    /**
     * Registers [route] as a full-screen destination showing [content] (a composable lambda of
     * (AnimatedContentScope, NavBackStackEntry)), with its transitions; null arguments, deep links
     * and pop transitions take navigation-compose's defaults (the pop transitions those of entry
     * and exit). [defaults] keeps the caller's call shape.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun addComposeNavigation(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        deepLinks: List<NavDeepLink>?,
        enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
        popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
        content: Any,
        defaults: Int,
    ) {
        builder.composable(
            route = route,
            arguments = arguments ?: emptyList(),
            deepLinks = deepLinks ?: emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition ?: enterTransition,
            popExitTransition = popExitTransition ?: exitTransition,
            // A Compose-held lambda is called through its own interface: its arity check as a
            // plain function type would fail.
            content = if (content is ComposableLambda) {
                { entry -> content.invoke(this, entry, currentComposer, 0); Unit }
            } else {
                content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            },
        )
    }
}
