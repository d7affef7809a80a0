package solrizo;

import kotlin.jvm.internal.Intrinsics;

/**
 * A photo row, linked to its creation completion through solriZoId.
 */
public final class SolriZoPhotoEntity {
    public final long id;

    public final long solriZoId;

    public final String uri;

    /**
     * uri comes first and is followed by two longs, id then solriZoId. Swapping those
     * two still compiles.
     */
    public SolriZoPhotoEntity(String uri, long id, long solriZoId) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        this.id = id;
        this.solriZoId = solriZoId;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolriZoPhotoEntity)) return false;

        SolriZoPhotoEntity that = (SolriZoPhotoEntity) o;

        if (id != that.id) return false;
        if (solriZoId != that.solriZoId) return false;
        return Intrinsics.areEqual(uri, that.uri);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id) * 31;
        result = (result + Long.hashCode(solriZoId)) * 31;
        // uri is never null because the constructor checks it.
        result = result + uri.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("SolriZoPhotoEntity(id=").append(id).append(", solriZoId=").append(solriZoId).append(", uri=").append(uri).append(")").toString();
    }

}
