/*
 * Sound settings modes. Each mode carries a filled icon resource, an outline icon resource and a
 * title string resource for the message shown for that mode.
 */
package app.navigation2;

import com.torrodex.quechuafinder.R;

public enum SoundMode {
    MUTE(R.drawable.ic_volume_mute_fill, R.drawable.ic_volume_mute, R.string.sound_settings_toaster_mute),
    FULL(R.drawable.ic_volume_vocale_fill, R.drawable.ic_volume_vocale, R.string.sound_settings_toaster_up);

    public final int iconFilledRes;
    public final int iconRes;
    public final int titleRes;

    SoundMode(int iconFilledRes, int iconRes, int titleRes) {
        this.iconFilledRes = iconFilledRes;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
