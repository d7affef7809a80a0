/*
 * Ripple theme coloring ripples with the scheme's statusInformationSolid value. Dragged, focused
 * and hovered alpha are 1.0, and pressed alpha is 1.0 after the version adjustment.
 */
package app.vitamin;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.ripple.RippleAlpha;

import androidx.compose.material.ripple.RippleTheme;

public final class HighContrastColorStyle extends VitaminRippleTheme {
    public static final HighContrastColorStyle INSTANCE = new HighContrastColorStyle();

    @Override
    public final RippleAlpha rippleAlpha(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(132681557);
        // Pressed alpha is the fourth argument, so its 1.0 becomes 0.5 below API 28 while the
        // other three stay 1.0.
        RippleAlpha alpha = new RippleAlpha(1.0F, 1.0F, 1.0F, CompatUtils.compatAlpha(1.0F));
        composerImpl.endReplaceableGroup();
        return alpha;
    }

    @Override
    public final long defaultColor(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-498089392);
        composerImpl.startReplaceableGroup(-1750181571);
        // The cast expects LocalColorScheme to hold a ButtonColor, the type of the light and dark
        // schemes in ThemeColors, and the chosen token comes back as a long color.
        ButtonColor colors = (ButtonColor) composerImpl.consume(ThemeColors.LocalColorScheme);
        composerImpl.endReplaceableGroup();
        long color = graphics.ColorValue.valueOf(colors.statusInformationSolid.getValue());
        composerImpl.endReplaceableGroup();
        return color;
    }
}
