/*
 * Shared one-argument callback that discards its Boolean and does nothing.
 */
package app.navigation5

object IgnoreBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
