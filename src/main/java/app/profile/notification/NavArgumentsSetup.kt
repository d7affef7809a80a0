package app.profile.notification

import s4.h_2

/**
 * Passed where a builder lambda is expected; it makes a single call on the builder.
 */
object NavArgumentsSetup : (h_2) -> Unit {
    override fun invoke(builder: h_2) {
        builder.a()
    }
}
