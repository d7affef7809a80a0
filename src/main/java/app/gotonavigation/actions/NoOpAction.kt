package app.gotonavigation.actions

/**
 * Shared action that does nothing.
 */
object NoOpAction : Function0<Unit> {

    /**
     * Empty body. One shared instance can stand in for any no-argument callback.
     */
    override fun invoke() {
    }
}
