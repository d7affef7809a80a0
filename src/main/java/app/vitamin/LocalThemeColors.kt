package app.vitamin

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * The design system's colour scheme as Kotlin callers read it: [ThemeColors.LocalColorScheme]
 * holds the current [ButtonColor] scheme (light or dark).
 */
@Suppress("UNCHECKED_CAST")
val LocalThemeColors: ProvidableCompositionLocal<ButtonColor> =
    ThemeColors.LocalColorScheme as ProvidableCompositionLocal<ButtonColor>

/** The scheme's main (brand) colour: its solid accent background, the primary colour. */
val ButtonColor.mainColor: Color
    get() = primaryColor()
