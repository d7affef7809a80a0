/*
 * Value type grouping a download entity with an optional route download and an optional entity
 * that carries images. It compares, hashes and prints all three fields like a Kotlin data class.
 */
package app.download3;

import kotlin.jvm.internal.Intrinsics;

import download3.DownloadEntity;

import app.download4.RouteDownloadEntity;

import lorreren.LorreRenWithImages;

public final class DownloadRelation {
    public final DownloadEntity downloadEntity;
    public final RouteDownloadEntity routeDownloadEntity;
    public final LorreRenWithImages lorreRenDownloadEntity;

    public DownloadRelation(DownloadEntity downloadEntity, RouteDownloadEntity routeDownloadEntity, LorreRenWithImages lorreRenWithImages) {
        this.downloadEntity = downloadEntity;
        this.routeDownloadEntity = routeDownloadEntity;
        this.lorreRenDownloadEntity = lorreRenWithImages;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadRelation)) {
            return false;
        }
        DownloadRelation downloadRelation = (DownloadRelation) obj;
        DownloadEntity otherDownloadEntity = downloadRelation.downloadEntity;
        DownloadEntity downloadEntity = this.downloadEntity;
        // Two relations are equal only when all three fields are equal, with null matching null,
        // so equal objects also hash alike.
        return Intrinsics.areEqual(downloadEntity, otherDownloadEntity) && Intrinsics.areEqual(this.routeDownloadEntity, downloadRelation.routeDownloadEntity) && Intrinsics.areEqual(this.lorreRenDownloadEntity, downloadRelation.lorreRenDownloadEntity);
    }

    public final int hashCode() {
        // downloadEntity is dereferenced without a check, so it must be non-null; the two optional
        // fields hash as 0 when null. Example: field hashes 2, null and 5 give (2*31 + 0)*31 + 5 =
        // 1927.
        int hashCode = this.downloadEntity.hashCode() * 31;
        RouteDownloadEntity routeDownloadEntity = this.routeDownloadEntity;
        int hashCode2 = (hashCode + (routeDownloadEntity == null ? 0 : routeDownloadEntity.hashCode())) * 31;
        LorreRenWithImages lorreRenWithImages = this.lorreRenDownloadEntity;
        return hashCode2 + (lorreRenWithImages != null ? lorreRenWithImages.hashCode() : 0);
    }

    public final String toString() {
        return "DownloadRelation(downloadEntity=" + this.downloadEntity + ", routeDownloadEntity=" + this.routeDownloadEntity + ", lorreRenDownloadEntity=" + this.lorreRenDownloadEntity + ")";
    }
}
