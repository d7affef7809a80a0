package strings;

/**
 * Text helpers for the debug descriptions of map actions.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The label followed by the value, e.g. "routes: 12". */
    public static String format(String label, int value) {
        return label + value;
    }
}
