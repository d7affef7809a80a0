/*
 * Supplies the labels for the restart dialog's text buttons. Mode 0 gives the confirm label in the
 * primary colour, and any other mode gives the dismiss label in the secondary colour, both in the
 * button style.
 */
package app.contribution.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.utils.SharedUtils
import com.torrodex.quechuafinder.R

class TextButtonContent(private val mode: Int) {
    /**
     * Declared as a RowScope extension, so callers need a RowScope receiver, such as a button's
     * content lambda, to call it.
     */
    @Composable
    fun RowScope.invoke() {
        when (mode) {
            0 -> Text(
                text = SharedUtils.getStringResource(R.string.contribution_restart_dialog_confirm_button),
                color = LocalAppColors.current.primary,
                style = LocalAppTypography.current.button,
            )
            else -> Text(
                text = SharedUtils.getStringResource(R.string.contribution_restart_dialog_dismiss_button),
                color = LocalAppColors.current.secondary,
                style = LocalAppTypography.current.button,
            )
        }
    }

    companion object {
        /**
         * JvmField exposes these as static fields for Java callers instead of getters.
         */
        @JvmField
        val CONFIRM_BUTTON = TextButtonContent(0)
        @JvmField
        val DISMISS_BUTTON = TextButtonContent(1)
    }
}
