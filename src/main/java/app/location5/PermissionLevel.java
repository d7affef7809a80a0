/*
 * Defines how strict a location permission requirement is. COARSE lists both coarse and fine, so
 * granting either one meets it, while FINE is met only by fine location.
 */
package app.location5;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public enum PermissionLevel {
    COARSE(CollectionsKt.listOf(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})),
    FINE(CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION"));

    public final List<String> permissions;

    PermissionLevel(List permissions) {
        this.permissions = permissions;
    }

    // Satisfied as soon as any permission of this level is granted.
    public final boolean isSatisfiedBy(Map result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Iterable permissions2 = this.permissions;
        Iterator it = permissions2.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            // A permission missing from the map counts the same as one that was denied.
            Boolean isGranted = (Boolean) result.get((String) it.next());
            if (isGranted != null && isGranted) {
                return true;
            }
        }
    }
}
