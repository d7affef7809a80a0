package app.norlera

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder

/**
 * Behaviour is picked by variant, and each branch casts its argument, so a value of the wrong type
 * throws ClassCastException.
 */
class NorleRaNavBuilder(private val variant: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Variants 0 and 1 only cast the value; the result is discarded.
        when (variant) {
            0 -> {
                (value as Number).toInt()
            }

            1 -> {
                value as String
            }

            2 -> {
                val builder = value as NavArgumentBuilder
                builder.a()
                builder.nullable = false
            }

            // Variant 3 is the only argument setup that allows null.
            3 -> {
                val builder = value as NavArgumentBuilder
                builder.a()
                builder.nullable = true
            }

            4 -> {
                val builder = value as NavArgumentBuilder
                builder.a()
                builder.nullable = false
            }

            else -> {
                // Any variant above 4 sets up a deep link whose query carries routeId and
                // startTime placeholders.
                val builder = value as NavDeepLinkDslBuilder
                builder.uriPattern = "trailapp://app/reviewscreen?reference={routeId}&startTime={startTime}"
                builder.a()
            }
        }
    }

    companion object {
        val argumentInstance = NorleRaNavBuilder(0)
        val stringArgumentInstance = NorleRaNavBuilder(1)
        val booleanArgumentInstance = NorleRaNavBuilder(2)
        val trueArgumentInstance = NorleRaNavBuilder(3)
        val falseArgumentInstance = NorleRaNavBuilder(4)
        val deepLinkInstance = NorleRaNavBuilder(5)
    }
}
