/*
 * Singleton empty action, usable wherever a () -> Unit is required.
 */
package app.navigation2

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
