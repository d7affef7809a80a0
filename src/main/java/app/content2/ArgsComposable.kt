/*
 * Captures text, tag and args; invoking it passes them with the composer to invokeComposable and
 * drops the changed flags.
 */
package app.content2

import androidx.compose.runtime.Composer
import app.utils2.InstabugHelpers

class ArgsComposable(
    val text: String,
    val tag: String,
    val args: Array<out Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        InstabugHelpers.invokeComposable(text, tag, composer, *args)
}
