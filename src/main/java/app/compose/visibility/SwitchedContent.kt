/*
 * Passes the same modifier, enabled flag, action callback and content to one of three choice
 * composables chosen by variant. Variant 0 goes to DiagnosticLog.ChoiceRow, 1 goes to
 * ComposableLambdas.ChoiceItem, and every other value goes to ChoiceColumn.
 */
package app.compose.visibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.content.ChoiceColumn
import app.explore.ComposableLambdas
import app.logging.DiagnosticLog

class SwitchedContent(
    private val variant: Int,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onAction: () -> Unit,
    private val content: () -> Unit,
) {
    /**
     * This constructor fixes variant at 0 and only reorders the arguments, so objects built
     * through it always render ChoiceRow.
     */
    constructor(
        enabled: Boolean,
        onAction: () -> Unit,
        content: () -> Unit,
        modifier: Modifier,
    ) : this(0, modifier, enabled, onAction, content)

    @Composable
    fun renderContent() {
        when (variant) {
            0 -> DiagnosticLog.ChoiceRow(
                modifier = modifier,
                enabled = enabled,
                onAction = onAction,
                content = content,
            )
            1 -> ComposableLambdas.ChoiceItem(
                modifier = modifier,
                enabled = enabled,
                onAction = onAction,
                content = content,
            )
            else -> ChoiceColumn(
                modifier = modifier,
                enabled = enabled,
                onAction = onAction,
                content = content,
            )
        }
    }
}
