/*
 * Immutable value describing one bottom-bar entry: an int title, icons for the unselected and
 * selected states, and a route string. equals, hashCode and toString all cover the same four
 * fields, so two actions built from equal parts behave as one key in sets and maps.
 */
package app.nav3;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;

public final class BottomBarAction {
    public final int title;
    public final ImageVector iconUnSelected;
    public final ImageVector iconSelected;
    public final String route;

    public BottomBarAction(int title, ImageVector iconUnSelected, ImageVector iconSelected, String route) {
        this.title = title;
        this.iconUnSelected = iconUnSelected;
        this.iconSelected = iconSelected;
        this.route = route;
    }

    /**
     * The int title is compared first, then both icons and the route through null-tolerant
     * areEqual; the first mismatch returns false.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BottomBarAction)) {
            return false;
        }
        BottomBarAction bottomBarAction = (BottomBarAction) object;
        if (this.title != bottomBarAction.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUnSelected, bottomBarAction.iconUnSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconSelected, bottomBarAction.iconSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route, bottomBarAction.route)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields as ((title*31 + unselectedHash)*31 + selectedHash)*31 + routeHash; for
        // title 1 and three zero hashes that is 29791. It calls hashCode on each object field
        // directly, so a null icon or route throws here even though equals accepts nulls.
        return this.route.hashCode() + ((this.iconSelected.hashCode() + ((this.iconUnSelected.hashCode() + (Integer.hashCode(this.title) * 31)) * 31)) * 31);
    }

    public final String toString() {
        int title = this.title;
        ImageVector iconUnSelected = this.iconUnSelected;
        return "BottomBarAction(title=" + title + ", iconUnSelected=" + iconUnSelected + ", iconSelected=" + this.iconSelected + ", route=" + this.route + ")";
    }
}
