/*
 * Draws the tracking and download-prompt buttons. TrackingButtonContent shows one full-width
 * primary button whose label, icon and click callback come from isRecording. DownloadPromptActions
 * stacks a primary and a secondary action in a column. The caller owns all state and handles every
 * click through the callbacks it passes in.
 */
package app.contribution.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import ui.buttons.DesignButtons as ButtonComponents
import resources.RecordIcon
import resources.StopIcon

@Composable
fun TrackingButtonContent(isRecording: Boolean, onStopClick: () -> Unit, onStartClick: () -> Unit) {
    // Both branches use the same padding, width and alternative colors, so flipping isRecording
    // changes only the text, the icon and which callback runs.
    if (isRecording) {
        ButtonComponents.PrimaryButton(
            text = stringResource(R.string.contribution_tracking_button_stop),
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            icon = rememberVectorPainter(StopIcon),
            colors = ButtonComponents.alternativeColors(),
            onClick = onStopClick,
        )
    } else {
        ButtonComponents.PrimaryButton(
            text = stringResource(R.string.contribution_tracking_button_start_recording),
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            icon = rememberVectorPainter(RecordIcon),
            colors = ButtonComponents.alternativeColors(),
            onClick = onStartClick,
        )
    }
}

@Composable
fun DownloadPromptActions(onPrimaryClick: () -> Unit, enabled: Boolean, onSecondaryClick: () -> Unit) {
    // The column fills the width and puts 16dp between the two buttons.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ButtonComponents.PrimaryButton(
            text = stringResource(R.string.route_sheet_start_navigation_download_prompt_primary_action),
            modifier = Modifier.fillMaxWidth(),
            onClick = onPrimaryClick,
        )
        // Only the secondary button receives enabled. The primary button gets no enabled argument,
        // so its state is whatever PrimaryButton uses by default.
        ButtonComponents.SecondaryButton(
            text = stringResource(R.string.route_sheet_start_navigation_download_prompt_secondary_action),
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            onClick = onSecondaryClick,
        )
    }
}
