/*
 * Maps ValueKind ordinals to switch case numbers: ordinal 1 to case 1, ordinal 0 to case 2, and
 * any other ordinal to 0.
 */
package app.json2;

import app.types.ValueKind;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$types$ValueKind;

    static {
        int[] map = new int[ValueKind.values().length];
        map[1] = 1;
        map[0] = 2;
        $SwitchMap$app$types$ValueKind = map;
    }
}
