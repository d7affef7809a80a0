/*
 * Shared callback object that does nothing when invoked.
 */
package app.navigation5

/**
 * No-op callback.
 */
object EmptyActionCallback : () -> Unit {
    override fun invoke() = Unit
}
