package app.singleton

import androidx.compose.animation.AnimatedContentScope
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
}
