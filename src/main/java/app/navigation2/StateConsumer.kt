/*
 * SoundMode callback that ignores every value passed to it.
 */
package app.navigation2

object StateConsumer : (SoundMode) -> Unit {
    override fun invoke(it: SoundMode) {}
}
