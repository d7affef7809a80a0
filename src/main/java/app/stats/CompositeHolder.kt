/*
 * Holds a click handler, modifier, enabled flag, two styling values and composable content, and
 * when invoked forwards them all to one of two button composables picked by kind.
 */
package app.stats

import androidx.compose.runtime.Composable
import searchbar.SearchBarColors
import app.events.EventChannel
import app.ui.util.AppHelpers
import com.google.crypto.tink.internal.u_2
import androidx.compose.ui.Modifier

internal class CompositeHolder(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interaction: SearchBarColors,
    private val colors: EventChannel,
    private val content: @Composable () -> Unit
) {
    @Composable
    private fun render() {
        // Kind 0 goes to u_2.g with the arguments in constructor order; any other value, such as 1
        // or -1, goes to AppHelpers.IconActionButton.
        when (kind) {
            0 -> u_2.g(
                onClick,
                modifier,
                enabled,
                interaction,
                colors,
                content
            )

            else -> AppHelpers.IconActionButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                color = interaction,
                contentDesc = colors,
                content = content
            )
        }
    }

    @Composable
    operator fun invoke() {
        render()
    }
}
