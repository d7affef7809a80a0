package app.gotonavigation.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Configures a navigation argument builder; any kind above 5 instead returns a constant float.
 */
class NavArgumentConfigLambda(
    private val kind: Int
) : Function1<Any, Any> {

    /**
     * Kinds 0 to 5 need an NavArgumentBuilder argument and return Unit. Every other kind, including 6, needs a
     * Number and returns 0.2f whatever its value.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        in 0..5 -> {
            val builder = p1 as NavArgumentBuilder
            configure(builder)
            Unit
        }
        else -> {
            (p1 as Number).toFloat()
            0.2f
        }
    }

    private fun configure(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        // Only kind 0 additionally enables the nested flag
        if (kind == 0) {
            builder.nullable = true
        }
    }

    companion object {
        @JvmField val defaultArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 0)

        @JvmField val stringArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 1)

        @JvmField val intArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 2)

        @JvmField val longArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 3)

        @JvmField val floatArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 4)

        @JvmField val boolArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 5)

        /**
         * Kind 6 is outside 0..5, so this instance never calls configure.
         */
        @JvmField val nullableArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 6)
    }
}
