package helpers;

/**
 * Shared helpers of the generated toString methods.
 */
public final class ComposerHelpers {

    private ComposerHelpers() {
    }

    /**
     * Appends the last field's value and the closing character, and returns the built text.
     */
    public static String finishToString(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
