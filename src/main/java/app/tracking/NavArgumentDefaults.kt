/*
 * Holds shared lambdas: a navigation argument configurator and a function that returns 0.2
 * whatever float it is given.
 */
package app.tracking

object NavArgumentDefaults {
    /**
     * Makes the argument a nullable string.
     */
    val NAV_ARGUMENT_BUILDER: (androidx.navigation.NavArgumentBuilder) -> Unit = { builder ->
        builder.type = androidx.navigation.NavType.StringType
        builder.nullable = true
    }

    val FIXED_FRACTION: (Float) -> Float = { 0.2f }
}
