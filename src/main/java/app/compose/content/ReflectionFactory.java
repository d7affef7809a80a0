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

    public static int hashBoolean(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
