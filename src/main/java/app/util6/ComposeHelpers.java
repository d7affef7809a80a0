package app.util6;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Holds the create tab's icon once the bottom bar (app.nav2.NavTabs) has built it. */
public final class ComposeHelpers {
    public static ImageVector cachedGraph;

    private ComposeHelpers() {
    }
}
