/*
 * A do-nothing callback, usable wherever a dismiss action is required.
 */
package app.navigation.endsheet

object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
