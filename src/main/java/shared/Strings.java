package shared;

/**
 * Ends a generated toString: appends the last value and the closing text, and returns the whole.
 */
public final class Strings {

    private Strings() {
    }

    public static String concat(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
