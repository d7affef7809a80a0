package app.map.search

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import app.map.search.LatLng
import routes.TeaserUiModel

/**
 * The return type hides the parameter type, so callers must cast to the type matching id.
 */
private fun NavBuilderLambda(id: Int): (Nothing) -> Any {
    return when(id) {
        0 -> fun NavDeepLinkDslBuilder.() {
            uriPattern = "exampleapp://app/home"
            a()
        }
        // Ignores its input and always returns 0.2.
        1 -> {{ _: Float -> 0.2f }}
        2 -> {{ _: String -> }}
        3 -> {{ _: Int -> }}
        4 -> {{ _: String -> }}
        5 -> {{ _: LatLng -> }}
        6 -> {{ _: Boolean -> }}
        7 -> {{ teaser: TeaserUiModel -> teaser.id }}
        8 -> {{ _: String -> }}
        else -> fun NavArgumentBuilder.() {
            a()
        }
    }
}
