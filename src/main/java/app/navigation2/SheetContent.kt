/*
 * Renders the current sound mode's title string for a sheet, with branch choosing between plain
 * overline text and the same text inside a rounded surface tinted with the color scheme's
 * container color.
 */
package app.navigation2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.utils.getStringResource
import app.vitamin.LocalColorScheme
import app.vitamin.LocalTypography

class SheetContent(
    private val state: SoundSettingsState,
    private val branch: Int,
) {
    @Composable
    private fun renderSheet() =
        when (branch) {
            // Branch 0 draws the title directly, with 16dp padding on each side and 8dp above and
            // below the text.
            0 ->
                Text(
                    text = state.mode.value.titleRes.getStringResource(),
                    modifier =
                        Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        ),
                    style = LocalTypography.current.overline,
                )
            else ->
                Surface(
                    shape = RoundedCornerShape(100),
                    color = LocalColorScheme.current.containerColor(),
                ) {
                    // Uses the same text, padding and style as branch 0, so the surface's
                    // percent-based corners wrap the padded text.
                    Text(
                        text = state.mode.value.titleRes.getStringResource(),
                        modifier =
                            Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 8.dp,
                            ),
                        style = LocalTypography.current.overline,
                    )
                }
        }

    /**
     * Operator invoke lets callers render this object like a composable call, as content().
     */
    @Composable
    operator fun invoke() = renderSheet()
}
