/*
 * Holds every argument for one of two functions with the same parameter list and forwards them all
 * when invoked. Variant 0 calls ks.c_2.k, and any other value calls m70.h_2.d. The flags come from
 * interleaveBits(changed or 1) on the captured changed, with the captured default passed last, so
 * p2 never reaches the callee.
 */
package app.ui.components

import androidx.compose.ui.Modifier as Modifier
import androidx.compose.foundation.layout.PaddingValues
import ik.b_2 as ButtonSpec
import androidx.compose.ui.graphics.painter.Painter as Painter
import app.flow3.e2_2
import app.flow3.j2_2
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composer as Composer
import app.changeflags.interleaveBits

class TravelPanel(
    val icon: Painter,
    val content: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val item: ButtonSpec,
    val shape: e2_2,
    val options: RippleTheme,
    val colors: j2_2,
    val padding: PaddingValues,
    val onClick: Function0<Unit>,
    val changed: Int,
    val default: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Both branches pass identical arguments in the same order. A new field has to be added to
        // both calls, or the two variants will drift apart.
        when (variant) {
            0 -> ks.c_2.k(
                icon,
                content,
                modifier,
                enabled,
                item,
                shape,
                options,
                colors,
                padding,
                onClick,
                p1,
                interleaveBits(changed or 1),
                default,
            )

            else -> m70.h_2.d(
                icon,
                content,
                modifier,
                enabled,
                item,
                shape,
                options,
                colors,
                padding,
                onClick,
                p1,
                interleaveBits(changed or 1),
                default,
            )
        }
    }
}
