/*
 * Maps an integer kind to a builder lambda typed loosely as (Nothing) -> Any, and the object below
 * casts two of these back to their receiver types. Kinds 1 to 8 are plain one-argument lambdas:
 * kind 1 always returns 0.2f, kind 7 returns the teaser's routeId, and the rest return Unit.
 */
package app.map.search

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import app.map.search.LatLng
import routes.TeaserUiModel

private fun NavBuilderLambda(id: Int): (Nothing) -> Any {
    return when(id) {
        0 -> fun NavDeepLinkDslBuilder.() {
            uriPattern = "exampleapp://app/home"
        }
        1 -> {{ _: Float -> 0.2f }}
        2 -> {{ _: String -> }}
        3 -> {{ _: Int -> }}
        4 -> {{ _: String -> }}
        5 -> {{ _: LatLng -> }}
        6 -> {{ _: Boolean -> }}
        7 -> {{ teaser: TeaserUiModel -> teaser.routeId }}
        8 -> {{ _: String -> }}
        else -> fun NavArgumentBuilder.() {
            type = NavType.StringType
        }
    }
}

/** The two builders other files read: the home deep link (kind 0) and a string nav argument. */
@Suppress("UNCHECKED_CAST")
object NavBuilderLambda {
    @JvmField
    val DEEP_LINK = NavBuilderLambda(0) as NavDeepLinkDslBuilder.() -> Unit

    @JvmField
    val NAV_ARGUMENT = NavBuilderLambda(9) as NavArgumentBuilder.() -> Unit
}
