package app.anr2;

/**
 * Steps of a data class's toString and hashCode: append the last value and the closing character,
 * or add a field's hash to the running value and multiply.
 */
public final class ButtonColorDefaults {
    private ButtonColorDefaults() {
    }

    public static String finishWith(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, Object value, char closing) {
        return finishWith(sb, value, closing);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char closing) {
        return finishWith(sb, value, closing);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char closing) {
        return finishWith(sb, value, closing);
    }

    public static int combine(long value, int accumulated, int multiplier) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }

    public static int combine(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    public static int combineHash(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }
}
