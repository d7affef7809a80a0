package hsl;

/**
 * HSL to RGB conversion, one channel at a time: n is 0 for red, 8 for green and 4 for blue.
 */
public final class HslMath {
    private HslMath() {
    }

    // hue in degrees (0..360), saturation and lightness in 0..1; the result is the channel in 0..1.
    public static float hslToRgbComponent(float hue, float saturation, float lightness, int n) {
        float k = (n + hue / 30.0F) % 12.0F;
        float a = saturation * Math.min(lightness, 1.0F - lightness);
        return lightness - a * Math.max(-1.0F, Math.min(k - 3.0F, Math.min(9.0F - k, 1.0F)));
    }
}
