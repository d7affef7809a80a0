/*
 * Stateless singleton supplier that returns null on every call.
 */
package app.flow5

object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
