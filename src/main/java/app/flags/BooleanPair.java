package app.flags;

/**
 * Holds two flags, as passed to the constructor.
 */
public class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
