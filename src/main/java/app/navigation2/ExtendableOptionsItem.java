/*
 * Pairs a composable item with its selected flag. Equality compares both fields, and toString
 * prints both.
 */
package app.navigation2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

import app.collections.ComposableHolder;

public final class ExtendableOptionsItem {
    public final Function3 item;

    public final boolean isSelected;

    /**
     * The item arrives as a ComposableHolder but is stored under the Function3 field type.
     */
    public ExtendableOptionsItem(boolean isSelected, ComposableHolder item) {
        this.isSelected = isSelected;
        this.item = item;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtendableOptionsItem)) {
            return false;
        }
        ExtendableOptionsItem that = (ExtendableOptionsItem) other;
        if (this.isSelected != that.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, that.item)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For a given item this gives item.hashCode() + 31 × 1231 when selected and + 31 × 1237
        // when not (Boolean.hashCode), so equal objects hash equal.
        return this.item.hashCode() +
                (Boolean.hashCode(this.isSelected) * 31);
    }

    public String toString() {
        return "ExtendableOptionsItem(isSelected=" + this.isSelected + ", item=" + this.item + ')';
    }
}
