package app.ui.compose2

/**
 * No-op lambda (always Unit)
 */
object ReturnUnitAction : () -> Unit {
    override fun invoke() {}
}
