package y;

/** Step of a data class's hashCode: adds the string's hash to the running value, then multiplies. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combineString(String value, int accumulated, int multiplier) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
