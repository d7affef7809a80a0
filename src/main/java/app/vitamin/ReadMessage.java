package app.vitamin;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colour tokens of the light and dark schemes, as packed Compose colour values.
 *
 * PLACEHOLDER VALUES, not the design system's: the real palette is not in this tree. Each value was
 * chosen from its token name only: light surfaces with dark text, a blue brand colour for the
 * inverse/accent backgrounds (light blue in the dark scheme), distinct success (green), warning
 * (orange), error (red) and information (blue) colours, disabled states greyed out, hovered and
 * pressed states lighter than at rest, and every text token readable on the background it is meant for.
 * The dark scheme also uses lightBgInverse as its main text colour (see ThemeColors), so that brand
 * blue is a mid tone, readable both behind white text and as text on the dark background.
 */
public final class ReadMessage {
    private ReadMessage() {
    }

    // Light scheme: surfaces and text.
    public static final long lightBg = ColorKt.Color(0xFFFFFFFF);
    public static final long lightBgSubtle = ColorKt.Color(0xFFF2F4F7);
    public static final long bgMuted = ColorKt.Color(0xFFE4E7EC);
    public static final long lightText = ColorKt.Color(0xFF1A1C20);
    public static final long lightTextMuted = ColorKt.Color(0xFF5F6470);
    public static final long lightTextInverse = ColorKt.Color(0xFFFFFFFF);

    // Light scheme: inverse (brand) backgrounds and their states.
    public static final long lightBgInverse = ColorKt.Color(0xFF3572D4);
    public static final long lightBgInverseMuted = ColorKt.Color(0xFF2A5FB3);
    public static final long lightBgInverseDisabled = ColorKt.Color(0xFFB8C2D1);
    public static final long lightBackgroundAccentSolidHovered = ColorKt.Color(0xFF4A85E0);

    // Light scheme: accent text and borders.
    public static final long lightTextAccentLow = ColorKt.Color(0xFF2F5DA8);
    public static final long lightTextAccentDisabled = ColorKt.Color(0xFF9AA3B2);
    public static final long lightTextAccentOnAccentDisabled = ColorKt.Color(0xFF4A5260);
    public static final long lightBorderDirection = ColorKt.Color(0xFF8A909C);
    public static final long lightBorderTransparent = ColorKt.Color(0x00FFFFFF);
    public static final long lightBorderAccentMuted = ColorKt.Color(0xFF8FA6CC);
    public static final long lightBorderAccentDisabled = ColorKt.Color(0xFFD3D9E2);

    // Light scheme: status backgrounds (tints) and solid status colours.
    public static final long lightStatusNegative = ColorKt.Color(0xFFFCE8E6);
    public static final long lightStatusWarning = ColorKt.Color(0xFFFFF4E0);
    public static final long lightStatusInformation = ColorKt.Color(0xFFE6F0FF);
    public static final long lightStatusPositiveSolid = ColorKt.Color(0xFF1E8E3E);
    public static final long lightStatusNegativeSolid = ColorKt.Color(0xFFD92D20);
    public static final long lightStatusWarningSolid = ColorKt.Color(0xFFE07B00);
    public static final long lightStatusInformationSolid = ColorKt.Color(0xFF1F6FE5);

    // Dark scheme: surfaces and text.
    public static final long darkBg = ColorKt.Color(0xFF121417);
    public static final long darkBgSubtle = ColorKt.Color(0xFF1E2228);
    public static final long darkTextMuted = ColorKt.Color(0xFFA4ABB8);
    public static final long darkTextInverse = ColorKt.Color(0xFF0B1B33);

    // Dark scheme: inverse (brand) backgrounds.
    public static final long darkBgInverse = ColorKt.Color(0xFF9DB8E8);
    public static final long darkBgInverseDisabled = ColorKt.Color(0xFF3A4250);

    // Dark scheme: accent text and borders.
    public static final long darkTextAccentLow = ColorKt.Color(0xFF7FA3E0);
    public static final long darkTextAccentOnAccentDisabled = ColorKt.Color(0xFF9AA2B0);
    public static final long darkBorderTransparent = ColorKt.Color(0x00121417);
    public static final long darkBorderAccentMuted = ColorKt.Color(0xFF5D7DB3);
    public static final long darkBorderAccentDisabled = ColorKt.Color(0xFF3D4552);

    // Dark scheme: status backgrounds (tints) and solid status colours.
    public static final long darkStatusNegative = ColorKt.Color(0xFF3D1A1A);
    public static final long darkStatusWarning = ColorKt.Color(0xFF3D2E12);
    public static final long darkStatusInformation = ColorKt.Color(0xFF142A4D);
    public static final long darkStatusPositiveSolid = ColorKt.Color(0xFF4CC36F);
    public static final long darkStatusNegativeSolid = ColorKt.Color(0xFFFF6B5E);
    public static final long darkStatusWarningSolid = ColorKt.Color(0xFFFFB547);
    public static final long darkStatusInformationSolid = ColorKt.Color(0xFF5C9DFF);
}
