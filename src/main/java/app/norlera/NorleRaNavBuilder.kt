/*
 * A single-argument callable whose variant selects one of three kinds of work: casting and
 * discarding a value, configuring a NavArgumentBuilder as a string argument, or setting a deep
 * link URI pattern. The companion exposes one shared instance for each variant, 0 through 5.
 */
package app.norlera

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

class NorleRaNavBuilder(private val variant: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Variants 0 and 1 only cast, so an argument of the wrong type throws ClassCastException.
        // Variant 3 makes the argument nullable, and 2 and 4 make it non-nullable. Every variant
        // above 4 is treated as a deep link builder.
        when (variant) {
            0 -> {
                (value as Number).toInt()
            }

            1 -> {
                value as String
            }

            2 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = false
            }

            3 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
            }

            4 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = false
            }

            else -> {
                val builder = value as NavDeepLinkDslBuilder
                // Navigation fills {routeId} and {startTime} from the matching query parameters of
                // an incoming link.
                builder.uriPattern = "trailapp://app/reviewscreen?reference={routeId}&startTime={startTime}"
            }
        }
    }

    companion object {
        @JvmField val argumentInstance = NorleRaNavBuilder(0)
        @JvmField val stringArgumentInstance = NorleRaNavBuilder(1)
        @JvmField val booleanArgumentInstance = NorleRaNavBuilder(2)
        @JvmField val trueArgumentInstance = NorleRaNavBuilder(3)
        @JvmField val falseArgumentInstance = NorleRaNavBuilder(4)
        @JvmField val deepLinkInstance = NorleRaNavBuilder(5)
    }
}
