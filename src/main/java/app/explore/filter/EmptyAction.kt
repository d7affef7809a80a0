package app.explore.filter

/**
 * Action that does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * This single shared instance works wherever a non-null () -> Unit callback is required.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
