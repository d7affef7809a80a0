/*
 * Supplies shared configuration blocks for Navigation's argument and deep-link builders. The
 * untyped invoke casts the builder it receives and routes it to the typed overload that matches
 * the kind.
 */
package app.lorreren

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

// Kinds 0 to 3 configure a navigation argument, higher kinds set a deep-link pattern.
class NavConfigBuilder(private val kind: Int) : (Any?) -> Unit {
    /**
     * Each constant fixes one kind. Kinds 0 to 3 cast their argument to NavArgumentBuilder, and 4 and 5 cast it
     * to NavDeepLinkDslBuilder.
     */
    companion object {
        @JvmField val ROUTE_ID_ARG = NavConfigBuilder(0)
        @JvmField val ROUTE_REFERENCE_ARG = NavConfigBuilder(1)
        @JvmField val ROUTE_ARG_PLAIN = NavConfigBuilder(2)
        @JvmField val ROUTE_ARG_FLAG = NavConfigBuilder(3)
        @JvmField val OPEN_ROUTE_LINK = NavConfigBuilder(4)
        @JvmField val OPEN_HIKE_LINK = NavConfigBuilder(5)
    }


    operator fun invoke(builder: NavArgumentBuilder) {
        // Kinds 0 and 1 both give a required string. Kind 2 sets only the type and leaves nullable
        // at the builder's default. Kind 3, and any other kind passed here directly, gives a
        // nullable string.
        when (kind) {
            0 -> {
                builder.type = NavType.StringType
                builder.nullable = false
            }
            1 -> {
                builder.type = NavType.StringType
                builder.nullable = false
            }
            2 -> builder.type = NavType.StringType
            else -> {
                builder.type = NavType.StringType
                builder.nullable = true
            }
        }
    }

    private operator fun invoke(builder: NavDeepLinkDslBuilder) {
        // Kind 4 gets the first pattern, and 5 or any other kind gets the second. Both keep a
        // {routeId} placeholder that maps to the route argument.
        when {
            kind == 4 -> {
                builder.uriPattern = "sample-routes://app.example/route?reference={routeId}"
            }
            else -> {
                builder.uriPattern = "trailsearch://open.example?reference={routeId}"
            }
        }
    }

    /**
     * Passing the wrong builder type for the kind fails with ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as NavArgumentBuilder)
            1 -> invoke(p1 as NavArgumentBuilder)
            2 -> {
                p1 as NavArgumentBuilder


                // The cast above smart-casts p1, so this call resolves to the NavArgumentBuilder
                // overload rather than recursing into this method.
                invoke(p1)
            }
            3 -> {
                 invoke(p1 as NavArgumentBuilder)
                }
            4 -> {
                invoke(p1 as NavDeepLinkDslBuilder)}
            else -> invoke(p1 as NavDeepLinkDslBuilder)
        }
    }
}
