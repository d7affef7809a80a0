package app.compose.content;

/**
 * One step of a data class's hashCode over a boolean field: the running result plus the field's
 * hash, times the multiplier (31 at every call site).
 */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static int combine(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    /** Ends a data class's toString: appends the value and the closing part to the builder. */
    public static String concatParts(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static int hashBoolean(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
