/*
 * Boolean callback that discards its argument and does nothing.
 */
package app.navigation2

object BooleanConsumer : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
