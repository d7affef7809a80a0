/*
 * Builds an int table sized to the number of Subcategory constants. Positions 0 and 1 are mapped
 * to 1 and 2, and any later positions stay 0.
 */
package ui.enummap;

import sport.Subcategory;

public abstract class SubcategorySwitchMap {

    public static final int[] $SwitchMap$sport$Subcategory;

    static {
        int[] ordinals = new int[Subcategory.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sport$Subcategory = ordinals;
    }

}
