package app.tracking

object NavArgumentDefaults {
    /**
     * Calls a() on the builder, then sets a.a to true.
     */
    val NAV_ARGUMENT_BUILDER: (s4.h_2) -> Unit = { builder ->
        builder.a()
        builder.a.a = true
    }

    /**
     * Ignores its argument and always returns 0.2f.
     */
    val FIXED_FRACTION: (Float) -> Float = { 0.2f }
}
