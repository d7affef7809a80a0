/*
 * Value object for the map's style, label locale and 3D terrain flag, with equality, hash and text
 * built from all three.
 */
package app.map.camera;

import kotlin.jvm.internal.Intrinsics;
import app.map.search.MapStyleType;

import java.util.Locale;

public final class MapProperties {
    public final Locale locale;
    public final MapStyleType style;
    public final boolean terrain3dEnabled;

    // Each set bit of i replaces the matching argument with its default.
    public MapProperties(MapStyleType style, int i) {
        // Bit 1 picks MapStyleType.OUTDOORS and bit 2 the device's default locale at construction
        // time; terrain3dEnabled is always false from this constructor.
        if ((i & 1) != 0) {
            style = MapStyleType.OUTDOORS;
        }
        Locale localizeLabels;
        if ((i & 2) != 0) {
            localizeLabels = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(localizeLabels, "getDefault(...)");
        } else {
            localizeLabels = null;
        }
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(localizeLabels, "localizeLabels");
        this.style = style;
        this.locale = localizeLabels;
        this.terrain3dEnabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapProperties)) {
            return false;
        }
        MapProperties mapProperties = (MapProperties) other;
        // Style is compared by reference, and locale with equals.
        if (this.style != mapProperties.style) {
            return false;
        }
        if (!Intrinsics.areEqual(locale, mapProperties.locale)) {
            return false;
        }
        return this.terrain3dEnabled == mapProperties.terrain3dEnabled;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as a data class: (style*31 + locale)*31 + terrain
        // flag, so equal objects hash alike.
        return Boolean.hashCode(terrain3dEnabled) + ((locale.hashCode() + (this.style.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The labels read localizeLabels and terrain3dEnable rather than the field names.
        return "MapProperties(style=" + this.style + ", localizeLabels=" + locale + ", terrain3dEnable=" + terrain3dEnabled + ")";
    }
}
