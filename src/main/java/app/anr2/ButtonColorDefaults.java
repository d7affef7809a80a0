package app.anr2;

/**
 * The last step of a data class's toString: append the last value and the closing character.
 */
public final class ButtonColorDefaults {
    private ButtonColorDefaults() {
    }

    public static String finishWith(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }
}
