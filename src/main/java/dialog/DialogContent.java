package dialog;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Holds the profile tab's selected (user) icon once the bottom bar (app.nav2.NavTabs) has built it. */
public final class DialogContent {
    public static ImageVector cachedUserIcon;

    private DialogContent() {
    }
}
