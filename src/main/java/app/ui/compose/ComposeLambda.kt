/*
 * Holds the arguments of one composable call so the Composer can replay it. invoke forwards to
 * render, which ignores its index argument.
 */
package app.ui.compose

import batteryui.BatteryOptimizationBottomSheet
import com.google.crypto.tink.internal.u_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import recompose.RecomposeFlags
import routes.RouteTeaserCard
import androidx.compose.ui.Modifier

/**
 * Restart lambda that re-invokes one of three composables, chosen by [kind],
 * with the captured arguments and the updated change flags.
 */
class ComposeLambda(
    val elevation: Float,
    val flags: Int,
    val changed: Int,
    val kind: Int,
    val content: Modifier
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    fun render(composer: Composer, index: Int) {
        // The lowest bit is ORed in before RecomposeFlags.updateChangedFlags, so captured flags of
        // 6 become 7. changed is passed through untouched.
        val flagsChanged = RecomposeFlags.updateChangedFlags(flags or 1)
        when (kind) {
            0 -> BatteryOptimizationBottomSheet(content, elevation, composer, flagsChanged, changed)
            // Kind 1 forwards the same arguments to u_2.j, and any kind other than 0 or 1 goes to
            // RouteTeaserCard.
            1 -> u_2.j(content, elevation, composer, flagsChanged, changed)
            else -> RouteTeaserCard(content, elevation, composer, flagsChanged, changed)
        }
    }

    override fun invoke(composer: Composer, index: Int) = render(composer, index)
}
