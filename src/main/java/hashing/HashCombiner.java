package hashing;

/**
 * Folds one field into a running hash the way generated hashCode methods do: the field's hash is
 * added to the running value and the sum is multiplied, ready for the next field.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int combineHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int combineHash(boolean value, int hash, int multiplier) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /** Appends the value and the closing text to a data-class description and returns it. */
    public static String buildString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
