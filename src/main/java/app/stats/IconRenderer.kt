package app.stats

import androidx.compose.runtime.Composable
import app.utils2.InstabugHelpers
import androidx.compose.ui.Modifier
import d2.b0_2
import l1.c_2

internal class IconRenderer(
    private val painter: c_2,
    private val description: String,
    private val modifier: Modifier,
    private val tint: b0_2,
    private val alpha: Float,
    private val duration: Long
) {
    @Composable
    operator fun invoke() {
        // The arguments go straight to IconLabel, with duration supplied as size and alpha passed
        // as given.
        InstabugHelpers.IconLabel(
            icon = painter,
            description = description,
            modifier = modifier,
            tint = tint,
            alpha = alpha,
            size = duration
        )
    }
}
