package app.helpers;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Holds the create tab's selected icon once the bottom bar (app.nav2.NavTabs) has built it. */
public final class AppHelpers {
    public static ImageVector sharedTextStyle;

    private AppHelpers() {
    }
}
