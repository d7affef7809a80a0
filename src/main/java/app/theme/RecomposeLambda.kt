/*
 * Holds a button's arguments so the call can be replayed: invoking it calls owner.ButtonContent
 * with the stored values, in that method's parameter order, and the given composer.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import app.flow3.p2_2

class RecomposeLambda(
    val owner: ButtonStyle,
    val enabled: Boolean,
    val border: Modifier,
    val checked: Boolean,
    val modifier: MutableInteractionSource,
    val state: p2_2,
    val onChange: (Boolean) -> Unit,
    val changedBits: Int,
    val extraBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit on the stored changedBits; the incoming changed argument is not
        // used.
        val m = changedBits or 0x1
        owner.ButtonContent(
          m,
          extraBits,
          modifier,
          state,
          composer,
          border,
          onChange,
          enabled,
          checked
        )
    }
}
