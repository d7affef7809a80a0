/*
 * Ripple theme that draws ripples in the current color scheme's background color at full alpha,
 * with only the pressed alpha passed through CompatUtils.compatAlpha.
 */
package app.vitamin;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.ripple.RippleAlpha;

import androidx.compose.material.ripple.RippleTheme;

public final class FullAlphaColorStyle extends VitaminRippleTheme {
    public static final FullAlphaColorStyle INSTANCE = new FullAlphaColorStyle();

    @Override
    public final RippleAlpha rippleAlpha(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1963346945);
        // RippleAlpha takes dragged, focused, hovered and pressed in that order; pressed 1.0 stays
        // 1.0 from API 28 and becomes 0.5 below it.
        RippleAlpha alpha = new RippleAlpha(1.0F, 1.0F, 1.0F, CompatUtils.compatAlpha(1.0F));
        composerImpl.endReplaceableGroup();
        return alpha;
    }

    @Override
    public final long defaultColor(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1202894244);
        // The scheme is read inside its own nested group, and each start call must be closed by an
        // end call in reverse order.
        composerImpl.startReplaceableGroup(-1750181571);
        ButtonColor colors = (ButtonColor) composerImpl.consume(ThemeColors.LocalColorScheme);
        composerImpl.endReplaceableGroup();
        long color = graphics.ColorValue.valueOf(colors.background.getValue());
        composerImpl.endReplaceableGroup();
        return color;
    }
}
