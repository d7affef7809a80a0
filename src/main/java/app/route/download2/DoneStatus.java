/*
 * Records a finished route download: its route id, file path, geometry string, optional
 * DownloadedLorreRen details and an update time. Equality and hashing cover all five fields. Two
 * Done entries for the same route are therefore unequal if any one field differs, even updateTime
 * alone.
 */
package app.route.download2;

import kotlin.jvm.internal.Intrinsics;

public final class DoneStatus extends DownloadStatus {
  public final String routeId;
  public final String filePath;
  public final String geometry;
  public final DownloadedLorreRen downloadedLorreRen;
  public final long updateTime;

  public DoneStatus(String routeId, String filePath, String geometry, DownloadedLorreRen downloadedLorreRen, long updateTime) {
    Intrinsics.checkNotNullParameter(routeId, "routeId");
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    Intrinsics.checkNotNullParameter(geometry, "geometry");
    this.routeId = routeId;
    this.filePath = filePath;
    this.geometry = geometry;
    // The only reference field not null-checked; equals and hashCode handle a null value
    // explicitly.
    this.downloadedLorreRen = downloadedLorreRen;
    this.updateTime = updateTime;
  }

  @Override
  public String getRouteId() {
    return this.routeId;
  }

  @Override
  public String toString() {
    return "Done(routeId=" + this.routeId + ", filePath=" + this.filePath + ", geometry=" + this.geometry + ", downloadedLorreRen=" + this.downloadedLorreRen + ", updateTime=" + this.updateTime + ")";
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DoneStatus)) {
      return false;
    } else {
      DoneStatus status = (DoneStatus)other;
      if (!Intrinsics.areEqual(this.routeId, status.routeId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.filePath, status.filePath)) {
        return false;
      } else if (!Intrinsics.areEqual(this.geometry, status.geometry)) {
        return false;
      } else if (!Intrinsics.areEqual(this.downloadedLorreRen, status.downloadedLorreRen)) {
        return false;
      } else {
        // updateTime is compared last, so a re-saved entry with a new time is not equal to the old
        // one.
        return this.updateTime == status.updateTime;
      }
    }
  }

  @Override
  public int hashCode() {
    // Folds the fields left to right as (acc + h) * 31, starting from routeId; a null
    // downloadedLorreRen contributes 0. The updateTime hash is added at the end with no further
    // multiply.
    int result = this.routeId.hashCode() * 31;
    result = ((result) + (this.filePath).hashCode()) * 31;
    result = ((result) + (this.geometry).hashCode()) * 31;
    result = ((this.downloadedLorreRen == null ? 0 : this.downloadedLorreRen.hashCode()) + result) * 31;
    return Long.hashCode(this.updateTime) + result;
  }
}
