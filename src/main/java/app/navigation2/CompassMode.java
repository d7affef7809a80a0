/*
 * Compass button modes, each with an icon resource and an optional title string. IDLE and OVERVIEW
 * have a null titleRes, so readers must handle a missing title.
 */
package app.navigation2;

import com.torrodex.quechuafinder.R;

public enum CompassMode {
    NORTH(R.drawable.ic_compass, R.string.navigation_compass_north),
    FOLLOWING(R.drawable.ic_following, R.string.navigation_compass_following),

    IDLE(R.drawable.ic_compass, null),
    OVERVIEW(R.drawable.ic_compass, null);

    public final int iconRes;
    public final Integer titleRes;

    CompassMode(int iconRes, Integer titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
