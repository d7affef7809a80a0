/*
 * Provider that always returns the Boolean true, boxed as Any.
 */
package app.providers

internal object TrueProvider : () -> Any {
    override fun invoke(): Any = true
}
