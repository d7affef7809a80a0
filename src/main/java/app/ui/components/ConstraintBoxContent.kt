/*
 * Spaces itemCount items inside a BoxWithConstraints, choosing the gap from the measured maximum
 * width. It then hands index, itemCount, the item width and gap, and a z4.a_2 built from modifier
 * and onClick to lk.h_2.b.b.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.ComposerImpl as ComposerImpl
import androidx.compose.runtime.Composer as Composer

class ConstraintBoxContent(
    val itemCount: Int,
    val index: Int,
    val modifier: o1.a_2,
    val onClick: Function1<Int, Unit>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        p1: BoxWithConstraintsScope,
        p2: Composer,
        p3: Int,
    ) {
        var changed = p3
        // If the 0xe bits are empty, 4 or 2 is added depending on what changed(p1) returns.
        if ((changed and 0xe) == 0) {
            changed = changed or (if ((p2 as ComposerImpl).changed(p1)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && (p2 as ComposerImpl).skipping) {
            (p2 as ComposerImpl).skipToGroupEnd()
            return
        }

        val availableWidth = p1.maxWidth
        var spaceBetween = 16f
        val itemWidth = 40f

        // For 5 items the code needs 40*5 + 16*4 = 264, so a max width of 264 or less switches the
        // gap to 8 (200 + 32 = 232). With itemCount 0, totalNeeded is -16, so the gap stays 16 for
        // any width that is not negative.
        val totalSpacingNeeded = spaceBetween * (itemCount - 1)
        val totalItemsWidth = itemWidth * itemCount
        val totalNeeded = totalItemsWidth + totalSpacingNeeded
        // Narrower spacing when the items would fill the available width
        if (availableWidth.value <= totalNeeded) {
            spaceBetween = 8f
        }

        lk.h_2.b.b(
            index,
            androidx.compose.ui.Modifier,
            false,
            itemCount,
            xd.f_2.C(p2),
            y5.f_2.g(itemWidth, spaceBetween, p2, 10),
            z4.a_2(6, modifier, onClick),
            p2,
            48,
            4,
        )
    }
}
