package app.runtime

/** Checks of the composition runtime's invariants. */
object RuntimeChecks {
    /** Throws when [value] is missing. */
    @JvmStatic fun check(value: Any?) {
        checkNotNull(value) { "Check failed" }
    }
}
