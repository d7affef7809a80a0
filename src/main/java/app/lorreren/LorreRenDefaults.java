/*
 * Layout and theme defaults for the route screen: two fixed padding values and three composable
 * getters that read the current theme's colours and typography. The getters must run inside
 * composition with a ComposerImpl, because they cast the Composer and consume composition locals.
 */
package app.lorreren;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;

import app.vitamin.ButtonColor;
import app.vitamin.ButtonStyle;
import app.vitamin.ThemeColors;
import app.vitamin.TypographyLocal;

public abstract class LorreRenDefaults {
    /**
     * Arguments run start, top, end, bottom in dp: 16 on the sides and 24 at top and bottom.
     */
    public static final PaddingValues sheetPadding = new PaddingValues(16, 24, 16, 24);
    public static final PaddingValues ctaPadding;

    static {
        // Only a 16 dp bottom inset; the other sides are zero.
        ctaPadding = new PaddingValues(0.0F, 0.0F, 0.0F, 16);
    }

    // Each getter opens two composition groups and closes them after reading the theme value
    public static final long getTextColor(Composer composer) {
        // The cast throws ClassCastException for any other Composer implementation.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1664690629);
        composerImpl.startReplaceableGroup(-1750181571);
        // consume registers a read of the local, so composables that call this getter recompose
        // when the colour scheme changes.
        ButtonColor buttonColor = (ButtonColor) composerImpl.consume(ThemeColors.LocalColorScheme);
        composerImpl.endReplaceableGroup();
        long color = buttonColor.textColor();
        composerImpl.endReplaceableGroup();
        return color;
    }

    public static final TextStyle getSubtitleTextStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1265117608);
        composerImpl.startReplaceableGroup(1711981310);
        ButtonStyle buttonStyle = (ButtonStyle) composerImpl.consume(TypographyLocal.LocalTypography);
        composerImpl.endReplaceableGroup();
        // Both style getters read the same LocalTypography value and differ only in which field
        // they return.
        TextStyle style = buttonStyle.subtitleStyle;
        composerImpl.endReplaceableGroup();
        return style;
    }

    public static final TextStyle getTitleTextStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1371236138);
        composerImpl.startReplaceableGroup(1711981310);
        ButtonStyle buttonStyle = (ButtonStyle) composerImpl.consume(TypographyLocal.LocalTypography);
        composerImpl.endReplaceableGroup();
        TextStyle style = buttonStyle.titleStyle;
        composerImpl.endReplaceableGroup();
        return style;
    }
}
