package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The app's colours as the composables of this package read them: the current Material colours. */
object LocalAppColors {
    val current: Colors
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colors
}

/** The app's text styles as the composables of this package read them: the current Material typography. */
object LocalAppTypography {
    val current: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}
