package app.ui.compose2

/**
 * No-op lambda (always Unit)
 */
object UnitSupplierTwo : () -> Unit {
    override fun invoke() {}
}
