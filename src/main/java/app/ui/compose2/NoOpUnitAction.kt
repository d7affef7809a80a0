package app.ui.compose2

/**
 * No-op lambda (always Unit)
 */
object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
