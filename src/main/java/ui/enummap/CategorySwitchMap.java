/*
 * Builds an int table sized to the number of Category constants. Positions 0 to 3 are mapped to 1
 * to 4, and any later positions stay 0. Each store sits in its own try block.
 */
package ui.enummap;

import sport.Category;

public abstract class CategorySwitchMap {

    public static final int[] $SwitchMap$sport$Category;

    static {
        int[] ordinals = new int[Category.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sport$Category = ordinals;
    }

}
