/*
 * Immutable value holder for the location puck: several nullable images, pulsing settings and an
 * accuracy ring, with colors held as packed long values. Equality and hashing cover all thirteen
 * fields, and colors are compared and printed through ColorValue helpers rather than as raw
 * numbers. The constructor takes ten values plus a bit mask that swaps any of them for a default,
 * while three image fields receive no argument. NavigationUiSettings builds its default puck with
 * mask 8191, which sets all thirteen bits.
 */
package navigation.settings;
import kotlin.jvm.internal.Intrinsics;

import analytics.AppUtils;

import android.graphics.drawable.Drawable;


import graphics.ColorValue;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.Nullable;

public final class LocationPuckUiSettings {

    @Nullable
    public final Drawable topImage;

    @Nullable
    public final Drawable topImageOffRoute;

    @Nullable
    public final Drawable bearingImage;

    @Nullable
    public final Drawable bearingImageOffRoute;

    @Nullable
    public final Drawable shadowImage;

    public final boolean pulsingEnabled;

    @Nullable
    public final Dp pulsingMaxRadius;

    /**
     * Packed color value; the constructor stores ColorKt.UnspecifiedColor here instead of the
     * argument when bit 128 of the mask is set.
     */
    public final long pulsingColor;

    public final long pulsingColorOffRoute;

    @Nullable
    public final Drawable disableImage;

    public final boolean showAccuracyRing;

    public final long accuracyRingColor;

    public final long accuracyRingColorOffRoute;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationPuckUiSettings)) {
            return false;
        }
        LocationPuckUiSettings locationPuckUiSettings = (LocationPuckUiSettings) obj;
        // The four long colors go through ColorValue.equalsValue rather than ==, the two booleans
        // are compared directly, and every object field goes through the null-tolerant
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.topImage, locationPuckUiSettings.topImage) || !Intrinsics.areEqual(this.topImageOffRoute, locationPuckUiSettings.topImageOffRoute) || !Intrinsics.areEqual(this.bearingImage, locationPuckUiSettings.bearingImage) || !Intrinsics.areEqual(this.bearingImageOffRoute, locationPuckUiSettings.bearingImageOffRoute) || !Intrinsics.areEqual(this.shadowImage, locationPuckUiSettings.shadowImage) || this.pulsingEnabled != locationPuckUiSettings.pulsingEnabled || !Intrinsics.areEqual(this.pulsingMaxRadius, locationPuckUiSettings.pulsingMaxRadius) || !ColorValue.equalsValue(this.pulsingColor, locationPuckUiSettings.pulsingColor) || !ColorValue.equalsValue(this.pulsingColorOffRoute, locationPuckUiSettings.pulsingColorOffRoute) || !Intrinsics.areEqual(this.disableImage, locationPuckUiSettings.disableImage) || this.showAccuracyRing != locationPuckUiSettings.showAccuracyRing || !ColorValue.equalsValue(this.accuracyRingColor, locationPuckUiSettings.accuracyRingColor) || !ColorValue.equalsValue(this.accuracyRingColorOffRoute, locationPuckUiSettings.accuracyRingColorOffRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Drawable drawable = this.topImage;
        int iHashCode = (drawable == null ? 0 : drawable.hashCode()) * 31;
        Drawable drawable2 = this.topImageOffRoute;
        int iHashCode2 = (iHashCode + (drawable2 == null ? 0 : drawable2.hashCode())) * 31;
        Drawable drawable3 = this.bearingImage;
        int iHashCode3 = (iHashCode2 + (drawable3 == null ? 0 : drawable3.hashCode())) * 31;
        Drawable drawable4 = this.bearingImageOffRoute;
        int iHashCode4 = (iHashCode3 + (drawable4 == null ? 0 : drawable4.hashCode())) * 31;
        Drawable drawable5 = this.shadowImage;
        int iE = (((iHashCode4 + (drawable5 == null ? 0 : drawable5.hashCode())) * 31) + Boolean.hashCode(this.pulsingEnabled)) * 31;
        Dp maxRadius = this.pulsingMaxRadius;
        int stability = ColorValue.HASH_SEED;
        // The radius contributes Float.hashCode of its getValue, or 0 when null; the four color
        // longs use Long.hashCode, which folds the high and low 32 bits together.
        int iM = (((((iE + (maxRadius == null ? 0 : Float.hashCode(maxRadius.getValue()))) * 31) + Long.hashCode(this.pulsingColor)) * 31) + Long.hashCode(this.pulsingColorOffRoute)) * 31;
        Drawable drawable6 = this.disableImage;
        return Long.hashCode(this.accuracyRingColorOffRoute) + (((((iM + (drawable6 != null ? drawable6.hashCode() : 0)) * 31) + Boolean.hashCode(this.showAccuracyRing)) * 31) + Long.hashCode(this.accuracyRingColor)) * 31;
    }

    public final String toString() {
        // Colors are rendered through ColorValue.format, so the string shows that helper's form of
        // each color instead of the raw long.
        return "LocationPuckUiSettings(topImage=" + this.topImage + ", topImageOffRoute=" + this.topImageOffRoute + ", bearingImage=" + this.bearingImage + ", bearingImageOffRoute=" + this.bearingImageOffRoute + ", shadowImage=" + this.shadowImage + ", pulsingEnabled=" + this.pulsingEnabled + ", pulsingMaxRadius=" + this.pulsingMaxRadius + ", pulsingColor=" + ColorValue.format(this.pulsingColor) + ", pulsingColorOffRoute=" + ColorValue.format(this.pulsingColorOffRoute) + ", disableImage=" + this.disableImage + ", showAccuracyRing=" + this.showAccuracyRing + ", accuracyRingColor=" + ColorValue.format(this.accuracyRingColor) + ", accuracyRingColorOffRoute=" + ColorValue.format(this.accuracyRingColorOffRoute) + ")";
    }

    // Each set bit of i replaces the matching argument with its default value.
    public LocationPuckUiSettings(@Nullable Drawable drawable, @Nullable Drawable drawable2, boolean z, @Nullable Dp maxRadius, long j, long j2, @Nullable Drawable drawable3, boolean z2, long j3, long j4, int i) {
        // Mask bits per argument: 4 and 8 the two bearing images, 32 the pulsing flag, 64 the
        // radius, 128 and 256 the pulsing colors, 512 the disable image, 1024 the accuracy flag,
        // 2048 and 4096 the ring colors; bits 1, 2 and 16 have no argument. Example: 8191 sets all
        // thirteen bits, so the images and radius become null, both flags false and all four
        // colors UnspecifiedColor.
        long j5 = ColorKt.UnspecifiedColor;
        long j6 = (i & 128) != 0 ? j5 : j;
        long j7 = (i & 256) != 0 ? j5 : j2;
        long j8 = (i & 2048) != 0 ? j5 : j3;
        long j9 = (i & 4096) != 0 ? j5 : j4;
        final Drawable drawable4 = (i & 4) != 0 ? null : drawable;
        final Drawable drawable5 = (i & 8) != 0 ? null : drawable2;
        final boolean z4 = (i & 32) != 0 ? false : z;
        final Dp radius = (i & 64) != 0 ? null : maxRadius;
        final Drawable drawable6 = (i & 512) != 0 ? null : drawable3;
        final boolean z5 = (i & 1024) != 0 ? false : z2;

        // topImage, topImageOffRoute and shadowImage have no constructor argument, so they are
        // null in every instance.
        this.topImage = null;
        this.topImageOffRoute = null;
        this.bearingImage = drawable4;
        this.bearingImageOffRoute = drawable5;
        this.shadowImage = null;
        this.pulsingEnabled = z4;
        this.pulsingMaxRadius = radius;
        this.pulsingColor = j6;
        this.pulsingColorOffRoute = j7;
        this.disableImage = drawable6;
        this.showAccuracyRing = z5;
        this.accuracyRingColor = j8;
        this.accuracyRingColorOffRoute = j9;
    }

}
