package app.navigation7

/**
 * Callback that ignores the toggle value it receives.
 */
object NoOpToggleConsumer : Function1<Boolean, Unit> {
    /**
     * Used where a Boolean callback is required but nothing should happen.
     */
    override fun invoke(enabled: Boolean) {
    }
}
