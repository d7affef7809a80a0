package provider;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Holds the explore tab's selected (search) icon once the bottom bar (app.nav2.NavTabs) has built it. */
public final class BitmapScaler {
    public static ImageVector cachedSearchIcon;

    private BitmapScaler() {
    }
}
