package strings;

/**
 * Ends a generated toString: appends the last field's value and the closing text, and returns the
 * whole string.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static String appendAndClose(StringBuilder builder, int value, String closing) {
        return builder.append(value).append(closing).toString();
    }
}
