/*
 * Snapshot of a route's download status at an update time; with no equals override, instances
 * compare by identity.
 */
package download3;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgress {
    public final String routeId;
    public final DownloadStatus status;
    public final long updateTime;

    public DownloadProgress(String routeId, DownloadStatus downloadStatus, long updateTime) {
        Intrinsics.checkNotNull((Object) routeId, "routeId");
        this.routeId = routeId;
        this.status = downloadStatus;
        this.updateTime = updateTime;
    }
}
