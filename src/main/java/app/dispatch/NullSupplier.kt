/*
 * Returns null on every call, and since the variant argument is never stored, both shared
 * instances behave the same.
 */
package app.dispatch

class NullSupplier(variant: Int) : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val first: NullSupplier = NullSupplier(0)

        @JvmField
        val second: NullSupplier = NullSupplier(1)
    }
}
