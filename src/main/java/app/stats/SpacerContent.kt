/*
 * Draws one of three spacing composables, chosen by kind, each given the stored duration and
 * modifier.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.compose.utils.SurveyUtils
import app.create.support.AppUtils
import app.resources.BitmapResources
import androidx.compose.ui.Modifier

internal class SpacerContent(
    private val duration: Long,
    private val modifier: Modifier,
    private val kind: Int
) {
    /**
     * The secondary constructor takes modifier first and fixes kind at 2, which selects the Spacer
     * branch.
     */
    constructor(modifier: Modifier, duration: Long) : this(duration, modifier, 2)

    @Composable
    private fun render() {
        // Kind 0 draws ColoredBox and 1 a HorizontalDivider; any other value, including 2 and
        // negatives, draws a Spacer.
        when (kind) {
            0 -> AppUtils.ColoredBox(offsetY = duration, modifier = modifier)

            1 -> SurveyUtils.HorizontalDivider(
                duration = duration,
                modifier = modifier
            )

            else -> BitmapResources.Spacer(
                offsetY = duration,
                modifier = modifier
            )
        }
    }

    @Composable
    operator fun invoke() {
        render()
    }
}
