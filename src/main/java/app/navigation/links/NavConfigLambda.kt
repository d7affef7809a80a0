/*
 * Serves as a Navigation DSL builder block that casts its untyped argument to the builder type its
 * variant expects and sets one property on it. The companion holds one shared instance per
 * variant.
 */
package app.navigation.links

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

/**
 * Navigation builder blocks:
 * - variant 0 configures a navigation argument.
 * - variant 1 sets the profile deep link pattern.
 */
class NavConfigLambda(private val variant: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                // The cast fails at run time on any argument that is not a NavArgumentBuilder.
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            else -> {
                val builder = arg as NavDeepLinkDslBuilder
                builder.uriPattern = "trailapp://app/profile"
            }
        }
    }

    companion object {
        @JvmField
        val ARG_CONFIG = NavConfigLambda(0)

        @JvmField
        val DEEP_LINK_CONFIG = NavConfigLambda(1)
    }
}
