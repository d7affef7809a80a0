/*
 * CompassMode callback that does nothing with the value it receives.
 */
package app.navigation2

object IgnoreResult : (CompassMode) -> Unit {
    override fun invoke(it: CompassMode) {}
}
