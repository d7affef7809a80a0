/*
 * Top-level immutable settings bundle that groups the puck, route line, camera mode,
 * depart/arrival marker and sound volume settings with a bottom padding and two optional banner
 * texts. The primary constructor rejects null for the five nested settings, which lets hashCode
 * call hashCode on them without null checks. A second constructor builds defaults from a bit mask,
 * delegating to the mask constructors of LocationPuckUiSettings and LineUiSettings and to the
 * marker constructor with all nulls. equals and hashCode cascade into the nested classes' own
 * implementations.
 */
package navigation.settings;
import kotlin.jvm.internal.Intrinsics;



import app.maps.CameraMode;
import sound.SoundVolume;

import dimension.Dimension;


import org.jetbrains.annotations.Nullable;

public final class NavigationUiSettings {
    public final LocationPuckUiSettings locationPuckUiSettings;
    public final LineUiSettings lineUiSettings;
    public final CameraMode cameraMode;
    public final DepartArrivalMarkerUiSettings departArrivalMarkerUiSettings;
    public final SoundVolume soundVolume;
    public final float paddingBottom;

    @Nullable
    public final String textTitleBannerJoinNavigation;

    @Nullable
    public final String textMessageBannerJoinNavigation;

    public NavigationUiSettings(LocationPuckUiSettings locationPuckUiSettings, LineUiSettings lineUiSettings, CameraMode cameraMode, DepartArrivalMarkerUiSettings departArrivalMarkerUiSettings, SoundVolume soundVolume, float f, @Nullable String str, @Nullable String str2) {
        // Each check throws at once on a null argument, so the five nested settings are non-null
        // in every constructed instance.
        Intrinsics.checkNotNullParameter(locationPuckUiSettings, "locationPuckUiSettings");
        Intrinsics.checkNotNullParameter(lineUiSettings, "lineUiSettings");
        Intrinsics.checkNotNullParameter(cameraMode, "cameraMode");
        Intrinsics.checkNotNullParameter(departArrivalMarkerUiSettings, "departArrivalMarkerUiSettings");
        Intrinsics.checkNotNullParameter(soundVolume, "soundVolume");
        this.locationPuckUiSettings = locationPuckUiSettings;
        this.lineUiSettings = lineUiSettings;
        this.cameraMode = cameraMode;
        this.departArrivalMarkerUiSettings = departArrivalMarkerUiSettings;
        this.soundVolume = soundVolume;
        this.paddingBottom = f;
        this.textTitleBannerJoinNavigation = str;
        this.textMessageBannerJoinNavigation = str2;
    }

    // Each set bit of i selects the default for that setting; an unset bit for a required setting passes null.
    public NavigationUiSettings(String str, String str2, int i) {
        // Example: i = 255 sets bits 1 to 128 and yields a default puck (mask 8191), default line
        // colors (mask 15), FOLLOWING, an all-null marker, FULL volume, zero padding and null
        // banner texts. With bit 1, 2, 4, 8 or 16 clear, the primary constructor receives null and
        // its check throws. paddingBottom is 0.0f whether or not bit 32 is set, while clearing bit
        // 64 or 128 passes str or str2 through.
        this((i & 1) != 0 ? new LocationPuckUiSettings(null, null, false, null, 0L, 0L, null, false, 0L, 0L, 8191) : null,
                (i & 2) != 0 ? new LineUiSettings(null, null, null, 15) : null,
                (i & 4) != 0 ? CameraMode.FOLLOWING : null,
                (i & 8) != 0 ? new DepartArrivalMarkerUiSettings(null, null, null, null, null, 0.0) : null,
                (i & 16) != 0 ? SoundVolume.FULL : null,
                (i & 32) != 0 ? 0.0f : 0.0f,
                (i & 64) != 0 ? null : str,
                (i & 128) != 0 ? null : str2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationUiSettings)) {
            return false;
        }
        NavigationUiSettings navigationUiSettings = (NavigationUiSettings) obj;
        // cameraMode and soundVolume are compared by reference with !=, and paddingBottom goes
        // through Dimension.equalsValue instead of float ==.
        if (!Intrinsics.areEqual(this.locationPuckUiSettings, navigationUiSettings.locationPuckUiSettings) || !Intrinsics.areEqual(this.lineUiSettings, navigationUiSettings.lineUiSettings) || this.cameraMode != navigationUiSettings.cameraMode || !Intrinsics.areEqual(this.departArrivalMarkerUiSettings, navigationUiSettings.departArrivalMarkerUiSettings) || this.soundVolume != navigationUiSettings.soundVolume || !Dimension.equalsValue(this.paddingBottom, navigationUiSettings.paddingBottom) || !Intrinsics.areEqual(this.textTitleBannerJoinNavigation, navigationUiSettings.textTitleBannerJoinNavigation) || !Intrinsics.areEqual(this.textMessageBannerJoinNavigation, navigationUiSettings.textMessageBannerJoinNavigation)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The five nested settings are hashed without null checks, relying on the primary
        // constructor's checks; the nesting applies the same add-then-multiply-by-31 chain,
        // starting from the puck hash.
        int iHashCode = this.soundVolume.hashCode() + ((this.departArrivalMarkerUiSettings.hashCode() + ((this.cameraMode.hashCode() + ((this.lineUiSettings.hashCode() + (this.locationPuckUiSettings.hashCode() * 31)) * 31)) * 31)) * 31);
        float f = this.paddingBottom;
        int iL = ((iHashCode * 31) + Float.hashCode(f)) * 31;
        String str = this.textTitleBannerJoinNavigation;
        int iHashCode2 = (iL + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.textMessageBannerJoinNavigation;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // The padding is printed through Dimension.format rather than as the raw float.
        String strB = Dimension.format(this.paddingBottom);
        StringBuilder sb = new StringBuilder("NavigationUiSettings(locationPuckUiSettings=");
        sb.append(this.locationPuckUiSettings);
        sb.append(", lineUiSettings=");
        sb.append(this.lineUiSettings);
        sb.append(", cameraMode=");
        sb.append(this.cameraMode);
        sb.append(", departArrivalMarkerUiSettings=");
        sb.append(this.departArrivalMarkerUiSettings);
        sb.append(", soundVolume=");
        sb.append(this.soundVolume);
        sb.append(", paddingBottom=");
        sb.append(strB);
        sb.append(", textTitleBannerJoinNavigation=");
        sb.append(this.textTitleBannerJoinNavigation);
        sb.append(", textMessageBannerJoinNavigation=");
        return (sb).append(this.textMessageBannerJoinNavigation).append(")").toString();
    }

}
