/*
 * A do-nothing callback, usable wherever a submit action is required.
 */
package app.navigation.endsheet

object NoOpSubmitAction : () -> Unit {
    override fun invoke() {}
}
