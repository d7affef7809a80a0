/*
 * Holds one shared ValueTable built with size 0 and empty long and Object arrays.
 */
package app.collections;

public abstract class EmptyMapHolder {

    public static final ValueTable EMPTY = new ValueTable(
            0, new long[0], new Object[0]
    );
}
