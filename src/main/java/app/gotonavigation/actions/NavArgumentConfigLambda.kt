package app.gotonavigation.actions

/**
 * Configures a navigation argument builder; any kind above 5 instead returns a constant float.
 */
class NavArgumentConfigLambda(
    private val kind: Int
) : Function1<Any, Any> {

    /**
     * Kinds 0 to 5 need an s4.h_2 argument and return Unit. Every other kind, including 6, needs a
     * Number and returns 0.2f whatever its value.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        in 0..5 -> {
            val builder = p1 as s4.h_2
            configure(builder)
            Unit
        }
        else -> {
            (p1 as Number).toFloat()
            0.2f
        }
    }

    private fun configure(builder: s4.h_2) {
        builder.a()
        // Only kind 0 additionally enables the nested flag
        if (kind == 0) {
            builder.a.a = true
        }
    }

    companion object {
        val defaultArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 0)

        val stringArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 1)

        val intArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 2)

        val longArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 3)

        val floatArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 4)

        val boolArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 5)

        /**
         * Kind 6 is outside 0..5, so this instance never calls configure.
         */
        val nullableArgConfig: NavArgumentConfigLambda =
            NavArgumentConfigLambda(kind = 6)
    }
}
