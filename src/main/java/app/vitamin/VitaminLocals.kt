package app.vitamin

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The design system's colour scheme local, as Kotlin composables name it ([ThemeColors.LocalColorScheme]). */
val LocalColorScheme: ProvidableCompositionLocal<ButtonColor>
    get() = LocalThemeColors

/**
 * The design system's typography local; its text styles (button, caption, ...) are those of the
 * served Material [Typography] unless a screen provides its own.
 */
object TypographyLocal {
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }

    val current: Typography
        @Composable get() = local.current
}

/** The typography local as Kotlin composables import it: the same local as [TypographyLocal.local]. */
val LocalTypography: ProvidableCompositionLocal<Typography>
    get() = TypographyLocal.local
