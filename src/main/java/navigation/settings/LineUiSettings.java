package navigation.settings;
import kotlin.jvm.internal.Intrinsics;

import analytics.AppUtils;

import graphics.ColorValue;

import org.jetbrains.annotations.Nullable;

/**
 * Route line colour overrides; a null field means no colour was given.
 */
public final class LineUiSettings {

    @Nullable
    public final ColorValue routeDefaultColor;

    @Nullable
    public final ColorValue routeCasingColor;

    @Nullable
    public final ColorValue routeLineTraveledColor;

    @Nullable
    public final ColorValue routeLineTraveledCasingColor;

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineUiSettings)) {
            return false;
        }
        LineUiSettings lineUiSettings = (LineUiSettings) obj;
        // Compares ColorValue objects through AppUtils.equalsNullable, while hashCode uses the raw
        // long value.
        if (!Intrinsics.areEqual(this.routeDefaultColor, lineUiSettings.routeDefaultColor) || !Intrinsics.areEqual(this.routeCasingColor, lineUiSettings.routeCasingColor) || !Intrinsics.areEqual(this.routeLineTraveledColor, lineUiSettings.routeLineTraveledColor) || !Intrinsics.areEqual(this.routeLineTraveledCasingColor, lineUiSettings.routeLineTraveledCasingColor)) {
            return false;
        }
        return true;
    }

    /**
     * Null colours add 0, so an instance with all four colours null hashes to 0. Two colours with
     * the same value must also be equal, or hashing would split them.
     */
    public final int hashCode() {
        ColorValue defaultColor = this.routeDefaultColor;
        int iHashCode = (defaultColor == null ? 0 : Long.hashCode(defaultColor.value)) * 31;
        ColorValue casingColor = this.routeCasingColor;
        int iHashCode2 = (iHashCode + (casingColor == null ? 0 : Long.hashCode(casingColor.value))) * 31;
        ColorValue traveledColor = this.routeLineTraveledColor;
        int iHashCode3 = (iHashCode2 + (traveledColor == null ? 0 : Long.hashCode(traveledColor.value))) * 31;
        ColorValue traveledCasingColor = this.routeLineTraveledCasingColor;
        return iHashCode3 + (traveledCasingColor != null ? Long.hashCode(traveledCasingColor.value) : 0);
    }

    public final String toString() {
        return "LineUiSettings(routeDefaultColor=" + this.routeDefaultColor + ", routeCasingColor=" + this.routeCasingColor + ", routeLineTraveledColor=" + this.routeLineTraveledColor + ", routeLineTraveledCasingColor=" + this.routeLineTraveledCasingColor + ")";
    }

    // Each set bit of i replaces the matching argument with its default (null).
    public LineUiSettings(ColorValue defaultColorArg, ColorValue casingColorArg, ColorValue traveledColorArg, int i) {
        ColorValue defaultColor = (i & 1) != 0 ? null : defaultColorArg;
        final ColorValue casingColor = (i & 2) != 0 ? null : casingColorArg;
        final ColorValue traveledColor = (i & 4) != 0 ? null : traveledColorArg;
        // No argument or mask bit feeds this field, so it is always null. The 15 passed as the
        // mask by NavigationUiSettings sets bit 8 too, but that bit is never read.
        final ColorValue traveledCasingColor = null;
        this.routeDefaultColor = defaultColor;
        this.routeCasingColor = casingColor;
        this.routeLineTraveledColor = traveledColor;
        this.routeLineTraveledCasingColor = traveledCasingColor;
    }
}
