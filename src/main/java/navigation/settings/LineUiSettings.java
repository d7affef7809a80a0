/*
 * Immutable value holder for four nullable route line colors, with field-wise equals and hashCode
 * and a readable toString. The only constructor takes three colors plus a bit mask, and the fourth
 * color has no argument at all. NavigationUiSettings creates its default line settings by passing
 * mask 15 with null colors, which yields an instance whose four fields are all null.
 */
package navigation.settings;
import kotlin.jvm.internal.Intrinsics;

import analytics.AppUtils;

import androidx.compose.ui.graphics.Color;

import org.jetbrains.annotations.Nullable;

public final class LineUiSettings {

    @Nullable
    public final Color routeDefaultColor;

    @Nullable
    public final Color routeCasingColor;

    @Nullable
    public final Color routeLineTraveledColor;

    @Nullable
    public final Color routeLineTraveledCasingColor;

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineUiSettings)) {
            return false;
        }
        LineUiSettings lineUiSettings = (LineUiSettings) obj;
        // Compares the four colors in declaration order through Intrinsics.areEqual, so two null
        // colors count as equal and a null never equals a set color.
        if (!Intrinsics.areEqual(this.routeDefaultColor, lineUiSettings.routeDefaultColor) || !Intrinsics.areEqual(this.routeCasingColor, lineUiSettings.routeCasingColor) || !Intrinsics.areEqual(this.routeLineTraveledColor, lineUiSettings.routeLineTraveledColor) || !Intrinsics.areEqual(this.routeLineTraveledCasingColor, lineUiSettings.routeLineTraveledCasingColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Color defaultColor = this.routeDefaultColor;
        // Uses the same add-then-multiply-by-31 chain as the other settings classes, with null
        // contributing 0, so an all-null instance hashes to 0.
        int iHashCode = (defaultColor == null ? 0 : defaultColor.hashCode()) * 31;
        Color casingColor = this.routeCasingColor;
        int iHashCode2 = (iHashCode + (casingColor == null ? 0 : casingColor.hashCode())) * 31;
        Color traveledColor = this.routeLineTraveledColor;
        int iHashCode3 = (iHashCode2 + (traveledColor == null ? 0 : traveledColor.hashCode())) * 31;
        Color traveledCasingColor = this.routeLineTraveledCasingColor;
        return iHashCode3 + (traveledCasingColor != null ? traveledCasingColor.hashCode() : 0);
    }

    public final String toString() {
        return "LineUiSettings(routeDefaultColor=" + this.routeDefaultColor + ", routeCasingColor=" + this.routeCasingColor + ", routeLineTraveledColor=" + this.routeLineTraveledColor + ", routeLineTraveledCasingColor=" + this.routeLineTraveledCasingColor + ")";
    }

    // Each set bit of i replaces the matching argument with its default (null).
    public LineUiSettings(Color defaultColorArg, Color casingColorArg, Color traveledColorArg, int i) {
        // Example: i = 2 keeps the default and traveled colors as passed and nulls the casing
        // color; i = 15 (bits 1, 2, 4 and 8) nulls all three, and bit 8 changes nothing because no
        // argument is tied to it.
        Color defaultColor = (i & 1) != 0 ? null : defaultColorArg;
        final Color casingColor = (i & 2) != 0 ? null : casingColorArg;
        final Color traveledColor = (i & 4) != 0 ? null : traveledColorArg;
        // No argument feeds this color, so every instance has a null traveled casing color
        // whatever mask is given.
        final Color traveledCasingColor = null;
        this.routeDefaultColor = defaultColor;
        this.routeCasingColor = casingColor;
        this.routeLineTraveledColor = traveledColor;
        this.routeLineTraveledCasingColor = traveledCasingColor;
    }
}
