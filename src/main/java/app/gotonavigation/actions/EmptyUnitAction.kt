package app.gotonavigation.actions

/**
 * Shared action that does nothing.
 */
object EmptyUnitAction : Function0<Unit> {

    /**
     * Empty body. As an object, every reference shares one instance.
     */
    override fun invoke() {
    }
}
