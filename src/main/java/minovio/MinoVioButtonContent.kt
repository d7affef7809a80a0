/*
 * Provides button labels as composable content. Each case of the sealed class emits one Text in
 * the caller's RowScope, using button typography from the current composition locals. The base
 * class draws a default label in the primary content color. resumeButton changes only the text,
 * while confirmButton also switches to the negative content color.
 */
package minovio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.utils.SharedUtils
import app.vitamin.LocalColorScheme
import app.vitamin.TypographyLocal
import com.torrodex.quechuafinder.R

sealed class MinoVioButtonContent {

    /**
     * Must be called with a RowScope receiver, for example from inside a Row's content lambda.
     */
    @Composable
    open fun RowScope.Content() {
        Text(
            text = SharedUtils.getStringResource(R.string.navigation_rating_modale_button),
            color = LocalColorScheme.current.contentPrimary,
            style = TypographyLocal.current.button
        )
    }

    object resumeButton: MinoVioButtonContent() {
        @Composable
        override fun RowScope.Content() {
            Text(
                text = SharedUtils.getStringResource(R.string.navigation_rating_modale_quit_button_resume),
                color = LocalColorScheme.current.contentPrimary,
                style = TypographyLocal.current.button
            )
        }
    }
    object confirmButton: MinoVioButtonContent() {
        @Composable
        override fun RowScope.Content() {
            Text(
                text = SharedUtils.getStringResource(R.string.navigation_rating_modale_quit_button_confirm),
                color = LocalColorScheme.current.contentNegative,
                style = TypographyLocal.current.button
            )
        }
    }
}
