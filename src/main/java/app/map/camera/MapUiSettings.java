/*
 * An immutable bundle of map UI options: gesture switches, the scalebar, the compass, the
 * attribution icon color, and the margins for the scalebar, attribution and logo. The single
 * constructor resolves each option either from its argument or from a fixed default, chosen by one
 * bit of defaultsMask, and stores the result in final fields. equals, hashCode and toString then
 * cover all twelve fields in the same order, starting with rotateEnabled.
 */
package app.map.camera;

import app.anr2.ButtonColorDefaults;
import composer.ComposerHelpers;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import app.compose.content.ReflectionFactory;
import i1.s_2;
import util.AppUtils;

public final class MapUiSettings {
    public final boolean compassEnabled;
    public final boolean doubleTapEnabled;
    public final PaddingValues logoMargin;
    public final boolean pinchEnabled;
    public final boolean pitchEnabled;
    public final boolean rotateEnabled;
    public final boolean scalebarEnabled;
    public final PaddingValues scalebarMargin;
    public final long attributionIconColor;
    public final int scalebarPosition;
    public final PaddingValues attributionMargin;
    public final boolean scrollEnabled;

    // Each bit of defaultsMask selects a default for one setting; rotate, scroll and
    // double-tap take their value from their bit alone.
    public MapUiSettings(
        boolean pinchEnabled,
        boolean pitchEnabled,
        boolean scalebarEnabled,
        PaddingValues scalebarMargin,
        int scalebarPosition,
        long attributionIconColor,
        PaddingValues attributionMargin,
        PaddingValues logoMargin,
        int defaultsMask
    ) {
        // Bit 64 replaces scalebarMargin with 4 on every side. Bit 1024 gives the attribution 92
        // at the start and 4 elsewhere, and bit 2048 gives the logo 4 on every side.
        if ((defaultsMask & 64) != 0) {
            scalebarMargin = PaddingKt.PaddingValues(4F, 4F, 4F, 4F);
        }
        // Like rotate, scroll and double-tap, the compass has no argument: it is true only when
        // bit 256 is set.
        boolean compassEnabled = (defaultsMask & 256) != 0;
        long attributionIconColor2 = (defaultsMask & 512) != 0 ? s_2.b : attributionIconColor;
        if ((defaultsMask & 1024) != 0) {
            attributionMargin = PaddingKt.PaddingValues(92F, 4F, 4F, 4F);
        }
        if ((defaultsMask & 2048) != 0) {
            logoMargin = PaddingKt.PaddingValues(4F, 4F, 4F, 4F);
        }
        // These checks run after the default margins are filled in. So whenever a margin's default
        // bit is set, a null argument has already been replaced by the time it is checked.
        AppUtils.requireNonNullParameter(scalebarMargin, "scalebarMargin");
        AppUtils.requireNonNullParameter(attributionMargin, "attributionMargin");
        AppUtils.requireNonNullParameter(logoMargin, "logoMargin");
        // For pinch, pitch and scalebar, a set bit forces true and a clear bit uses the argument,
        // so the argument cannot turn a defaulted option off. With defaultsMask 0, every argument
        // is kept and rotate, scroll, double-tap and compass stay false. With 4095, which sets all
        // twelve bits, every boolean is true and every default margin, position and color is used.
        boolean pinchEnabled2 = (defaultsMask & 2) != 0 ? true : pinchEnabled;
        boolean pitchEnabled2 = (defaultsMask & 4) != 0 ? true : pitchEnabled;
        boolean scrollEnabled = (defaultsMask & 8) != 0;
        boolean doubleTapEnabled = (defaultsMask & 16) != 0;
        boolean scalebarEnabled2 = (defaultsMask & 32) != 0 ? true : scalebarEnabled;
        // Bit 128 substitutes the fixed position value 8388659 for the argument.
        int scalebarPosition2 = (defaultsMask & 128) != 0 ? 8388659 : scalebarPosition;
        this.rotateEnabled = (defaultsMask & 1) != 0;
        this.pinchEnabled = pinchEnabled2;
        this.pitchEnabled = pitchEnabled2;
        this.scrollEnabled = scrollEnabled;
        this.doubleTapEnabled = doubleTapEnabled;
        this.scalebarEnabled = scalebarEnabled2;
        this.scalebarMargin = scalebarMargin;
        this.scalebarPosition = scalebarPosition2;
        this.compassEnabled = compassEnabled;
        this.attributionIconColor = attributionIconColor2;
        this.attributionMargin = attributionMargin;
        this.logoMargin = logoMargin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MapUiSettings)) return false;
        MapUiSettings that = (MapUiSettings) other;
        // Fields are compared in the same order hashCode folds them. The color goes through s_2.c
        // and the margins through AppUtils.equalsNullable rather than ==.
        if (this.rotateEnabled != that.rotateEnabled) return false;
        if (this.pinchEnabled != that.pinchEnabled) return false;
        if (this.pitchEnabled != that.pitchEnabled) return false;
        if (this.scrollEnabled != that.scrollEnabled) return false;
        if (this.doubleTapEnabled != that.doubleTapEnabled) return false;
        if (this.scalebarEnabled != that.scalebarEnabled) return false;
        if (!AppUtils.equalsNullable(this.scalebarMargin, that.scalebarMargin)) return false;
        if (this.scalebarPosition != that.scalebarPosition) return false;
        if (this.compassEnabled != that.compassEnabled) return false;
        if (!s_2.c(this.attributionIconColor, that.attributionIconColor)) return false;
        if (!AppUtils.equalsNullable(this.attributionMargin, that.attributionMargin)) return false;
        return AppUtils.equalsNullable(this.logoMargin, that.logoMargin);
    }

    @Override
    public int hashCode() {
        // Starts from rotateEnabled's hash times 31 and folds each later field into the running
        // result with multiplier 31. The margins use their own hashCode, and logoMargin is added
        // last with no final multiply.
        int result = Boolean.hashCode(this.rotateEnabled) * 31;
        result = ReflectionFactory.hashBoolean(this.pinchEnabled, result, 31);
        result = ReflectionFactory.hashBoolean(this.pitchEnabled, result, 31);
        result = ReflectionFactory.hashBoolean(this.scrollEnabled, result, 31);
        result = ReflectionFactory.hashBoolean(this.doubleTapEnabled, result, 31);
        result = ReflectionFactory.hashBoolean(this.scalebarEnabled, result, 31);
        result = (this.scalebarMargin.hashCode() + result) * 31;
        result = ButtonColorDefaults.hashInt(this.scalebarPosition, result, 31);
        result = ReflectionFactory.hashBoolean(this.compassEnabled, result, 31);
        int colorField = s_2.j;
        result = ComposerHelpers.hashLong(this.attributionIconColor, result, 31);
        result = (this.attributionMargin.hashCode() + result) * 31;
        return this.logoMargin.hashCode() + result;
    }

    @Override
    public String toString() {
        // The color is written through s_2.i rather than as the raw long.
        return "MapUiSettings(rotateEnabled=" + this.rotateEnabled + ", pinchEnabled=" + this.pinchEnabled + ", pitchEnabled=" + this.pitchEnabled + ", scrollEnabled=" + this.scrollEnabled + ", doubleTapEnabled=" + this.doubleTapEnabled + ", scalebarEnabled=" + this.scalebarEnabled + ", scalebarMargin=" + this.scalebarMargin + ", scalebarPosition=" + this.scalebarPosition + ", compassEnabled=" + this.compassEnabled + ", attributionIconColor=" + s_2.i(this.attributionIconColor) + ", attributionMargin=" + this.attributionMargin + ", logoMargin=" + this.logoMargin + ')';
    }
}
