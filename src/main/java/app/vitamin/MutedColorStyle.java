/*
 * Ripple theme using the scheme's textMuted color, with a pressed alpha of 0.6 adjusted by
 * platform version and the other three ripple states at 1.0.
 */
package app.vitamin;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.ripple.RippleAlpha;

import androidx.compose.material.ripple.RippleTheme;

public final class MutedColorStyle extends VitaminRippleTheme {
    public static final MutedColorStyle INSTANCE = new MutedColorStyle();

    @Override
    public final RippleAlpha rippleAlpha(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-188660786);
        // Worked value: 0.6 becomes 0.3 before API 28 and stays 0.6 on newer releases.
        RippleAlpha alpha = new RippleAlpha(1.0F, 1.0F, 1.0F, CompatUtils.compatAlpha(0.6F));
        composerImpl.endReplaceableGroup();
        return alpha;
    }

    @Override
    public final long defaultColor(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-80277879);
        composerImpl.startReplaceableGroup(-1750181571);
        // Reads the scheme from ThemeColors.LocalColorScheme at this point in composition, so the
        // color follows whichever scheme is in effect.
        ButtonColor colors = (ButtonColor) composerImpl.consume(ThemeColors.LocalColorScheme);
        composerImpl.endReplaceableGroup();
        long color = graphics.ColorValue.valueOf(colors.textMuted.getValue());
        composerImpl.endReplaceableGroup();
        return color;
    }
}
