/*
 * Restart lambda that calls one of two composable methods on an AnimatableHolder again with a
 * stored argument.
 */
package app.ui6

import androidx.compose.runtime.Composer
import app.util6.ComposeHelpers

class ContentWrapperLambda(
    @JvmField val owner: AnimatableHolder,
    @JvmField val arg: Any?,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is ignored. Kind 0 calls animateTo, any other kind calls updateTarget, each
     * with the stored flags and bit 0 set.
     */
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                owner.animateTo(
                    arg,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1)
                )
            }
            else -> {
                owner.updateTarget(
                    arg,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1)
                )
            }
        }
    }
}
