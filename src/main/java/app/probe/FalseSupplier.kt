/*
 * Supplier function that takes no input and always returns false.
 */
package app.probe

class FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
