/*
 * Value object for one route download: its numeric ID, the route ID and the file path. The
 * constructor rejects a null route ID or path. equals, hashCode and toString all use the same
 * three fields, so two instances with equal fields are interchangeable as map keys.
 */
package app.download4;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDownloadEntity {
    public final long routeDownloadId;
    public final String routeId;
    public final String filePath;

    public RouteDownloadEntity(long routeDownloadId, String routeId, String filePath) {

        // Both checks run before any field is set, so a null argument throws and no partly built
        // object exists.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        this.routeDownloadId = routeDownloadId;
        this.routeId = routeId;
        this.filePath = filePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteDownloadEntity)) {
            return false;
        }

        RouteDownloadEntity otherPost2 = (RouteDownloadEntity) other;

        // The long ID is compared first, as the cheapest test, before the two string comparisons.
        if (routeDownloadId != otherPost2.routeDownloadId) {
            return false;
        }

        if (!Intrinsics.areEqual(routeId, otherPost2.routeId)) {
            return false;
        }

        if (!Intrinsics.areEqual(filePath, otherPost2.filePath)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with ID 5, routeId "a" (hash 97) and filePath "b" (hash 98): Long.hashCode
        // gives 5, then (5*31+97)*31 = 7812, and adding 98 gives 7910.
        int result = Long.hashCode(routeDownloadId);
        result = (result * 31 + routeId.hashCode()) * 31;
        return filePath.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RouteDownloadEntity(routeDownloadId=" + routeDownloadId + ", routeId=" + routeId + ", filePath=" + filePath + ")";
    }
}
