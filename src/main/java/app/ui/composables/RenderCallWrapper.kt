package app.ui.composables

import app.ui5.interleaveBits
import app.utils2.InstabugHelpers
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Lambda wrapping a InstabugHelpers.recenterButton(...) call
 * Captured: modifier, boolean, long, lambda, int, int
 */
class RenderCallWrapper(
    val modifier: Modifier,
    val enabled: Boolean,
    val color: Long,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * @param composer Composer object (Compose framework)
     */
    override fun invoke(composer: Composer, changed: Int) {
        InstabugHelpers.recenterButton(modifier, enabled, color, onClick, composer, interleaveBits(changedFlags or 1), defaultFlags)
    }
}
