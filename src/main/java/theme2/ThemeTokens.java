/*
 * Static text style and colour tokens for the theme, mostly aliases of earlier fields or of
 * ReviewAnimationSpecs values.
 */
package theme2;

import app.nav3.ReviewAnimationSpecs;

import app.ui.compose4.ColorToken;
import app.ui.compose4.TextStyleToken;

public abstract class ThemeTokens {

    public static final TextStyleToken titleStyle = TextStyleToken.BodyLarge;
    public static final ColorToken titleColor = ColorToken.Black;

    public static final TextStyleToken bodyStyle = titleStyle;
    public static final ColorToken bodyColor = ReviewAnimationSpecs.textColor;

    /**
     * captionStyle, labelStyle, buttonStyle, iconStyle and overlayStyle all resolve to
     * ReviewAnimationSpecs.textStyle, while bodyColor, labelColor, accentColor and dividerColor
     * all resolve to ReviewAnimationSpecs.textColor; changing one root value changes every alias.
     */
    public static final TextStyleToken captionStyle = ReviewAnimationSpecs.textStyle;
    public static final ColorToken captionColor = titleColor;

    public static final TextStyleToken labelStyle = captionStyle;
    public static final ColorToken labelColor = bodyColor;

    public static final TextStyleToken buttonStyle = labelStyle;
    public static final ColorToken accentColor = labelColor;

    public static final TextStyleToken iconStyle = buttonStyle;
    public static final ColorToken dividerColor = accentColor;

    public static final TextStyleToken overlayStyle = iconStyle;
}
