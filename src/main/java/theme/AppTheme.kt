package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The member SDK's theme values, read from the Material theme of the screen being composed. */
object AppTheme {
    object Colors {
        val onBackground: Color
            @Composable @ReadOnlyComposable get() = MaterialTheme.colors.onBackground

        val onPrimary: Color
            @Composable @ReadOnlyComposable get() = MaterialTheme.colors.onPrimary
    }

    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}
