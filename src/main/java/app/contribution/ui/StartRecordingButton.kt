/*
 * Renders the full-width start-recording primary button, which is enabled only when a sport is
 * set. Mode 0 draws it bare, and any other mode draws it inside an elevated Surface. The elevated
 * path builds a fresh mode-0 instance with the same sport and click handler, so both paths share
 * one button definition.
 */
package app.contribution.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import ui.buttons.DesignButtons as ButtonComponents
import app.theme.LocalAppColors
import app.utils.SharedUtils
import com.torrodex.quechuafinder.R
import solrizo.SportType

/**
 * A null sportType disables the button. This SportType comes from solrizo, not route2 as in the
 * selectors.
 */
class StartRecordingButton(
    private val sportType: SportType?,
    private val onClick: () -> Unit,
    private val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // The background comes before padding in the modifier chain, so the background colour
            // also fills the 16dp margin around the button.
            0 -> ButtonComponents.PrimaryButton(
                text = SharedUtils.getStringResource(R.string.contribution_tracking_button_start_recording),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background)
                    .padding(16.dp),
                icon = rememberVectorPainter(SharedUtils.startRecordingIcon()),
                enabled = sportType != null,
                colors = ButtonComponents.defaultColors(),
                onClick = onClick,
            )

            // Elevated container around the mode-0 button
            else -> Surface(elevation = 8.dp) {
                // Passing mode 0 here is what ends the recursion; any non-zero value would nest
                // Surfaces without end.
                StartRecordingButton(sportType, onClick, 0).invoke()
            }
        }
    }
}
