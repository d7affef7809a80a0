/*
 * Builds a default int table whose length matches EnumIndex.values(2), with 1 and 2 in its first
 * two slots.
 */
package app.executor;

import app.ui6.EnumIndex;

public abstract class ThreadSizes {
    public static final int[] defaults;

    static {
        int[] values = new int[EnumIndex.values(2).length];
        values[0] = 1;
        values[1] = 2;
        defaults = values;
    }
}
