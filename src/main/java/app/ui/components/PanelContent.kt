/*
 * Forwards the captured kind, modifier, count, onSelect and default to ot.b_2.p. The flags are
 * computed as interleaveBits(changed or 1) from the captured changed, so the incoming p2 plays no
 * part.
 */
package app.ui.components

import androidx.compose.ui.Modifier as Modifier
import androidx.compose.runtime.Composer as Composer
import app.changeflags.interleaveBits

class PanelContent(
    val kind: Int,
    val modifier: Modifier,
    val count: Int,
    val onSelect: Function1<Int, Unit>,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        ot.b_2.p(
            kind,
            modifier,
            count,
            onSelect,
            p1,
            interleaveBits(changed or 1),
            default,
        )
    }
}
