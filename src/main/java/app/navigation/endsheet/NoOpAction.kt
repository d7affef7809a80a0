/*
 * A callback that does nothing when called, for slots needing one.
 */
package app.navigation.endsheet

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
