/*
 * Concrete final subclass that passes both booleans unchanged to BooleanPair.
 */
package app.flags;

public final class BooleanPairHolder extends BooleanPair {
    public BooleanPairHolder(boolean boolean1, boolean boolean2) {
        super(boolean1, boolean2);
    }
}
