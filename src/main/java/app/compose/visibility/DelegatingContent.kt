/*
 * Forwards the enabled flag, modifier and an untyped content function to DialogContent when
 * variant is 0, and to ToggleContent for any other variant.
 */
package app.compose.visibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dialog.DialogContent
import helpers.ToggleContent

class DelegatingContent(
    private val variant: Int,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val content: Function<*>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderContent() {
        when (variant) {
            0 -> DialogContent(
                enabled = enabled,
                modifier = modifier,
                content = content as @Composable (Boolean) -> Unit,
            )
            else -> ToggleContent(
                enabled,
                modifier,
                content as (Boolean) -> Unit,
            )
        }
    }
}
