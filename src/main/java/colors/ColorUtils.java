package colors;

/**
 * Colour helper state shared by the colour conversions: a per-thread scratch array for the three
 * HSL/LAB components.
 */
public final class ColorUtils {
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();

    private ColorUtils() {
    }
}
