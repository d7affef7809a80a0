/*
 * Zero-argument actions that do nothing whatever their mode. The named companion instances are
 * handed to selectors and summaries.
 */
package app.contribution.ui

/**
 * The mode is not stored, so instances differ only by identity.
 */
class NoOpAction(@Suppress("UNUSED_PARAMETER") mode: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val SPORT_SELECTOR = NoOpAction(0)
        val HYBRID_BIKE_SELECTOR = NoOpAction(1)
        val SUMMARY_FIRST = NoOpAction(2)
        val SUMMARY_SECOND = NoOpAction(3)
        val ENABLED_SUMMARY_FIRST = NoOpAction(4)
        val ENABLED_SUMMARY_SECOND = NoOpAction(5)
        val NO_OP = NoOpAction(6)
    }
}
