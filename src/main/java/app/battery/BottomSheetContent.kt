/*
 * Renders the two action buttons of a bottom sheet as a Composable, picking the layout and string
 * resources by the constructor's kind. Both callbacks pass straight through: onConfirm goes to the
 * first button or the primary click, and onDismiss goes to the second button or the secondary
 * click.
 */
package app.battery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import app.contribution.ui.DownloadPromptActions as ChoiceColumn
import ui.buttons.DesignButtons as ButtonComponents

/**
 * Bottom sheet actions: kind 0 for the GPS settings prompt, kind 1 for ending
 * contribution tracking, any other kind for a choice column.
 */
class BottomSheetContent(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) {

    /**
     * Reads no state of its own, so its output changes only with the constructor's kind and
     * callbacks.
     */
    @Composable
    fun Content() {
        when (kind) {
            0 -> Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // In both fixed kinds, confirm is wired to the text-style button and dismiss to
                // the primary-style one.
                ButtonComponents.TextButton(
                    text = stringResource(R.string.route_sheet_gps_settings_bottom_sheet_text_button_confirm),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirm,
                )
                ButtonComponents.PrimaryButton(
                    text = stringResource(R.string.route_sheet_gps_settings_bottom_sheet_text_button_dismiss),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismiss,
                )
            }

            // Unlike kind 0, there is no wrapping Column, so the two buttons land directly in the
            // caller's layout and get no 16 dp spacing from here.
            1 -> {
                ButtonComponents.TextButton(
                    text = stringResource(R.string.contribution_tracking_bottom_sheet_end_button_stop),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirm,
                )
                ButtonComponents.PrimaryButton(
                    text = stringResource(R.string.contribution_tracking_bottom_sheet_end_button_cancel),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismiss,
                )
            }

            else -> ChoiceColumn(
                onPrimaryClick = onConfirm,
                onSecondaryClick = onDismiss,
                enabled = true,
            )
        }
    }
}
