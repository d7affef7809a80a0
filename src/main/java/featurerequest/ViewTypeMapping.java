/*
 * Maps ordinals of the j_2.h(3) values to switch case numbers: ordinal 2 gives 1, 1 gives 2 and 0
 * gives 3. The array is sized to that value array, so ordinals not listed read 0.
 */
package featurerequest;

import app.ui6.j_2;

/**
 * Switch lookup table from enum ordinals to case numbers.
 */
public abstract class ViewTypeMapping {

    public static final int[] ORDINAL_MAP = new int[j_2.h(3).length];

    static {
        try {
            ORDINAL_MAP[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
