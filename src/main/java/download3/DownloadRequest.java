/*
 * Request to download a route's geometry as a given type. The status field is fixed at DOWNLOADING
 * for every instance, and the route id and geometry must be non-null.
 */
package download3;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequest {
    public final DownloadType downloadType;
    public final String geometry;
    public final String routeId;
    public final DownloadStatus status = DownloadStatus.DOWNLOADING;

    public DownloadRequest(String routeId, String geometry, DownloadType downloadType) {
        Intrinsics.checkNotNull((Object) routeId, "routeId");
        Intrinsics.checkNotNull((Object) geometry, "geometry");
        this.routeId = routeId;
        this.geometry = geometry;
        this.downloadType = downloadType;
    }
}
