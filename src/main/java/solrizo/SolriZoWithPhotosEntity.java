/*
 * Groups one activity entry, which may be null, with its photo list, and compares, hashes and
 * prints both by value.
 */
package solrizo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SolriZoWithPhotosEntity {

    public final SolriZoEntity solriZoEntity;

    public final List<SolriZoPhotoEntity> photos;

    public SolriZoWithPhotosEntity(SolriZoEntity solriZoEntity, List<SolriZoPhotoEntity> photos) {

        Intrinsics.checkNotNullParameter(photos, "photos");

        this.solriZoEntity = solriZoEntity;
        this.photos = photos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolriZoWithPhotosEntity)) return false;

        SolriZoWithPhotosEntity that = (SolriZoWithPhotosEntity) o;
        if (!Intrinsics.areEqual(solriZoEntity, that.solriZoEntity)) return false;
        // List equality is element by element in order, so the same photos in another order make
        // the two values unequal.
        return Intrinsics.areEqual(photos, that.photos);
    }

    @Override
    public int hashCode() {
        // A null entry hashes to 0, in line with areEqual treating two null entries as equal.
        int result = solriZoEntity == null ? 0 : solriZoEntity.hashCode();
        result = 31 * result + photos.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SolriZoWithPhotosEntity(solriZoEntity=" + solriZoEntity + ", photos=" + photos + ")";
    }
}
