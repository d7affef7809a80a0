/*
 * Defines the light and dark ButtonColor schemes built from ReadMessage color tokens, the
 * composition local through which composables read the active scheme, and an HSL helper for
 * adjusting a color. hslToColor turns a color into hue, saturation and lightness, runs each
 * through a transform chosen by a bit mask or by the caller, checks the ranges and rebuilds an
 * sRGB color. The ripple theme classes read LocalColorScheme to pick their ripple colors.
 */
package app.vitamin;

import kotlin.jvm.internal.Intrinsics;

import colors.ColorUtils;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Color;

import hsl.HslMath;

import locals.CompositionLocals;

public abstract class ThemeColors {
    public static final ButtonColor LightColorScheme;
    public static final ButtonColor DarkColorScheme;
    public static final ProvidableCompositionLocal LocalColorScheme;

    static {
        // Arguments are positional, so their order must follow the ButtonColor constructor;
        // several tokens, such as lightBgInverse and lightBg, fill more than one slot.
        LightColorScheme = new ButtonColor(ReadMessage.lightBgInverse, ReadMessage.lightBgInverseMuted,
                ReadMessage.lightBgInverseDisabled, ReadMessage.lightBg, ReadMessage.lightBgSubtle,
                ReadMessage.bgMuted, ReadMessage.lightTextInverse, ReadMessage.lightText, ReadMessage.lightBgInverse,
                ReadMessage.lightText, ReadMessage.lightBorderDirection, ReadMessage.lightBorderTransparent,
                ReadMessage.lightTextMuted, ReadMessage.lightBg, ReadMessage.lightBackgroundAccentSolidHovered,
                ReadMessage.lightTextInverse, ReadMessage.lightBorderAccentDisabled,
                ReadMessage.lightBorderAccentMuted, ReadMessage.lightBg, ReadMessage.lightText,
                ReadMessage.lightTextAccentOnAccentDisabled, ReadMessage.lightBgInverse, ReadMessage.lightBgInverse,
                ReadMessage.lightTextAccentDisabled, ReadMessage.lightTextAccentLow,
                ReadMessage.lightBgInverseDisabled, ReadMessage.lightBgInverse, ReadMessage.lightBg,
                ReadMessage.lightBackgroundAccentSolidHovered, ReadMessage.lightTextInverse,
                ReadMessage.lightBorderAccentDisabled, ReadMessage.lightBorderAccentMuted, ReadMessage.lightBg,
                ReadMessage.lightText, ReadMessage.lightBgInverseDisabled, ReadMessage.lightStatusNegative,
                ReadMessage.lightStatusWarning, ReadMessage.lightStatusInformation,
                ReadMessage.lightStatusPositiveSolid, ReadMessage.lightStatusNegativeSolid,
                ReadMessage.lightStatusWarningSolid, ReadMessage.lightStatusInformationSolid,
                ReadMessage.lightBgSubtle);
        // Uses the same slot order as the light scheme, and some slots reuse light tokens such as
        // lightText and lightBgInverse.
        DarkColorScheme = new ButtonColor(ReadMessage.darkBgInverse, ReadMessage.lightText,
                ReadMessage.darkBgInverseDisabled, ReadMessage.darkBg, ReadMessage.darkBgSubtle, ReadMessage.bgMuted,
                ReadMessage.darkTextInverse, ReadMessage.lightBgInverse, ReadMessage.lightText,
                ReadMessage.lightBgInverse, ReadMessage.lightTextAccentLow, ReadMessage.darkBorderTransparent,
                ReadMessage.darkTextMuted, ReadMessage.darkBg, ReadMessage.lightBorderTransparent,
                ReadMessage.darkTextInverse, ReadMessage.darkBorderAccentDisabled, ReadMessage.darkBorderAccentMuted,
                ReadMessage.darkBg, ReadMessage.lightText, ReadMessage.darkTextAccentOnAccentDisabled,
                ReadMessage.lightText, ReadMessage.lightText, ReadMessage.darkTextAccentOnAccentDisabled,
                ReadMessage.darkTextAccentLow, ReadMessage.lightText, ReadMessage.darkBgInverseDisabled,
                ReadMessage.darkBg, ReadMessage.lightBorderTransparent, ReadMessage.darkTextInverse,
                ReadMessage.darkBorderAccentDisabled, ReadMessage.darkBorderAccentMuted, ReadMessage.darkBg,
                ReadMessage.lightBgInverse, ReadMessage.lightBorderDirection, ReadMessage.darkStatusNegative,
                ReadMessage.darkStatusWarning, ReadMessage.darkStatusInformation,
                ReadMessage.darkStatusPositiveSolid, ReadMessage.darkStatusNegativeSolid,
                ReadMessage.darkStatusWarningSolid, ReadMessage.darkStatusInformationSolid,
                ReadMessage.darkBgSubtle);
        LocalColorScheme = CompositionLocals.compositionLocalOf(MissingVitaminProvider.COLOR_PALETTE);
    }

    // Bits 1, 2, 4 and 8 of mask select the default hue, saturation, lightness and alpha transforms.
    public static long hslToColor(long color, TintScale lTransform, Function1 aTransform, int mask) {
        // hTransform and sTransform start as null and are set only by bits 1 and 2, so a mask
        // without both makes the null checks below throw. lTransform and aTransform keep the
        // caller's arguments unless bits 4 or 8 replace them.
        TintScale sTransform = null;
        TintScale hTransform;
        if ((mask & 1) != 0) {
            hTransform = TintScale.TINT_0;
        } else {
            hTransform = null;
        }
        if ((mask & 2) != 0) {
            sTransform = TintScale.TINT_1;
        }
        if ((mask & 4) != 0) {
            lTransform = TintScale.TINT_2;
        }
        if ((mask & 8) != 0) {
            aTransform = TintScale.TINT_3;
        }
        Intrinsics.checkNotNull(hTransform, "hTransform");
        Intrinsics.checkNotNull(sTransform, "sTransform");
        Intrinsics.checkNotNull(lTransform, "lTransform");
        Intrinsics.checkNotNull(aTransform, "aTransform");
        float[] hslValues = {0.0F, 0.0F, 0.0F};
        float red = graphics.ColorValue.red(color);
        // Each channel is scaled to 0..255 and truncated to an int before division by 255, so HSL
        // is computed on 8-bit values: 0.5 becomes 127 and then about 0.498.
        float scale = 255;
        int green = (int) (graphics.ColorValue.green(color) * scale);
        int blue = (int) (graphics.ColorValue.blue(color) * scale);
        // Touches ColorUtils so that its class is initialised.
        ThreadLocal tempArray = ColorUtils.tempArray;
        float r = (int) (red * scale) / 255.0F;
        float g = green / 255.0F;
        float b = blue / 255.0F;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        // Lightness is the midpoint of the largest and smallest channel, so for (1, 0, 0) it is
        // 0.5.
        float lightness = (max + min) / 2.0F;
        float hue;
        float saturation;
        // Equal channels mean a gray with no hue. This branch also keeps the saturation formula
        // from dividing by zero, because lightness is 0 or 1 only when all channels are equal.
        if (max == min) {
            hue = 0.0F;
            saturation = 0.0F;
        } else {
            // Hue is measured in sixths of the circle from the largest channel: blue (0, 0, 1)
            // gives (0 - 0) / 1 + 4 = 4, which becomes 240 degrees below.
            hue = max == r ? (g - b) / delta % 6.0F : max == g ? (b - r) / delta + 2.0F : (r - g) / delta + 4.0F;
            saturation = delta / (1.0F - Math.abs(2.0F * lightness - 1.0F));
        }
        // Java's % keeps the sign, so (1, 0, 0.5) gives hue -0.5, which is -30 degrees, and adding
        // 360 gives 330.
        float hueDegrees = hue * 60.0F % 360.0F;
        if (hueDegrees < 0.0F) {
            hueDegrees += 360.0F;
        }
        // Clamps hue to 0..360 and saturation and lightness to 0..1 before the transforms see
        // them.
        hslValues[0] = hueDegrees < 0.0F ? 0.0F : Math.min(hueDegrees, 360.0F);
        hslValues[1] = saturation < 0.0F ? 0.0F : Math.min(saturation, 1.0F);
        float clampedLightness;
        if (lightness < 0.0F) {
            clampedLightness = 0.0F;
        } else {
            clampedLightness = Math.min(lightness, 1.0F);
        }
        hslValues[2] = clampedLightness;
        float h = hslValues[0];
        float s = hslValues[1];
        float newHue = ((Number) hTransform.invoke(h)).floatValue();
        float newSaturation = ((Number) sTransform.invoke(s)).floatValue();
        float newLightness = ((Number) lTransform.invoke(clampedLightness)).floatValue();
        // The alpha transform always receives 1.0, not the input color's alpha.
        float newAlpha = ((Number) aTransform.invoke(1.0F)).floatValue();
        ColorSpace colorSpace = ColorSpaces.INSTANCE.getSrgb();
        Intrinsics.checkNotNull(colorSpace, "colorSpace");
        // Transformed values outside 0..360 for hue or 0..1 for saturation and lightness throw
        // IllegalArgumentException with the three values in the message; alpha is not checked
        // here.
        if (!(0.0F <= newHue) || !(newHue <= 360.0F) || !(0.0F <= newSaturation) || !(newSaturation <= 1.0F)
                || !(0.0F <= newLightness) || !(newLightness <= 1.0F)) {
            String message = "HSL (" + newHue + ", " + newSaturation + ", " + newLightness
                    + ") must be in range (0..360, 0..1, 0..1)";
            throw new IllegalArgumentException(message.toString());
        }
        // The results fill the red, green and blue arguments of Color in that order, together with
        // newAlpha and the sRGB color space.
        return androidx.compose.ui.graphics.ColorKt.Color(HslMath.hslToRgbComponent(newHue, newSaturation, newLightness, 0),
                HslMath.hslToRgbComponent(newHue, newSaturation, newLightness, 8),
                HslMath.hslToRgbComponent(newHue, newSaturation, newLightness, 4), newAlpha, colorSpace);
    }
}
