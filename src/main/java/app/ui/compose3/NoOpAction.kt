/*
 * A shared no-argument callback that does nothing, for parameters that require an action.
 */
package app.ui.compose3

@Suppress("RemoveEmptyClassBody", "RemoveRedundantQualifierName", "RemoveEmptySecondaryConstructorBody")
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
