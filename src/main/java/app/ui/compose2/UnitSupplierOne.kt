package app.ui.compose2

/**
 * No-op lambda (always Unit)
 */
object UnitSupplierOne : () -> Unit {
    override fun invoke() {}
}
