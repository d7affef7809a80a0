package app.ui.content

import androidx.compose.runtime.Composer
import app.changeflags.interleaveBits

/**
 * Restart lambda that re-invokes one of three composables with its captured arguments.
 */
class ScreenContentLambda(
    private val enabled: Boolean,
    private val content: Function<*>,
    private val changedFlags: Int,
    private val modifierFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The casts are unchecked: kinds 0 and 1 expect content to take Composer and Int, any other
     * kind a no-argument function. A mismatched content type fails only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Forward with changed | 1 to force recomposition
        val updatedChanged = changedFlags or 1
        // The incoming changed value is ignored. Only the captured changedFlags are forwarded,
        // with bit 0 set, so 6 becomes 7. Kind 0 also passes them through interleaveBits.
        when (kind) {
            0 -> m80.e0_2.m(
                enabled,
                content as Function2<Composer, Int, Unit>,
                composer,
                interleaveBits(updatedChanged),
                modifierFlags
            )
            1 -> app.util3.AppHelpers.AppThemeWrapper(
                enabled,
                content as Function2<Composer, Int, Unit>,
                composer,
                updatedChanged,
                modifierFlags
            )
            else -> androidx.activity.compose.BackHandler(
                enabled,
                content as () -> Unit,
                composer,
                updatedChanged,
                modifierFlags
            )
        }
    }
}
