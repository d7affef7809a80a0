/*
 * Immutable record of one route download: the route id, its geometry string, status, last update
 * time and download type. Route id and geometry are checked for null in the constructor. Status
 * and type are not checked, yet hashCode dereferences them, so it needs both to be non-null.
 * Equality compares every field, with the enums compared by reference and the time compared
 * exactly.
 */
package download3;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadEntity {
    public final DownloadStatus downloadStatus;
    public final DownloadType downloadType;
    public final String geometry;
    public final String routeId;
    public final long updateTime;

    public DownloadEntity(String routeId, String geometry, DownloadStatus downloadStatus, long updateTime, DownloadType downloadType) {
        Intrinsics.checkNotNull((Object) routeId, "routeId");
        Intrinsics.checkNotNull((Object) geometry, "geometry");
        this.routeId = routeId;
        this.geometry = geometry;
        this.downloadStatus = downloadStatus;
        this.updateTime = updateTime;
        this.downloadType = downloadType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadEntity)) {
            return false;
        }
        DownloadEntity downloadEntity = (DownloadEntity) obj;
        if (Intrinsics.areEqual(this.routeId, downloadEntity.routeId) && Intrinsics.areEqual(this.geometry, downloadEntity.geometry) && this.downloadStatus == downloadEntity.downloadStatus && this.updateTime == downloadEntity.updateTime && this.downloadType == downloadEntity.downloadType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int c = (this.routeId.hashCode() * 31 + this.geometry.hashCode()) * 31;
        // Final hash is ((c + status) * 31 + Long.hashCode(time)) * 31 + type, which continues the
        // 31-fold over the fields in constructor order.
        return this.downloadType.hashCode() + ((this.downloadStatus.hashCode() + c) * 31 + Long.hashCode(this.updateTime)) * 31;
    }

    @Override
    public final String toString() {
        return "DownloadEntity(routeId=" + this.routeId + ", geometry=" + this.geometry + ", downloadStatus=" + this.downloadStatus + ", updateTime=" + this.updateTime + ", downloadType=" + this.downloadType + ")";
    }
}
