/*
 * A value record tying one image URL to an image id and a sheetDownloadId, with equality and
 * hashing over all three fields. The constructor takes url first, although the fields and toString
 * list it last, and url must not be null.
 */
package lorreren;


import kotlin.jvm.internal.Intrinsics;


public final class LorreRenImageEntity {
    public final long imageId;

    public final long sheetDownloadId;

    public final String url;

    public LorreRenImageEntity(String url, long imageId, long sheetDownloadId) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.imageId = imageId;
        this.sheetDownloadId = sheetDownloadId;
        this.url = url;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LorreRenImageEntity)) {
            return false;
        }
        LorreRenImageEntity lorreRenImageEntity = (LorreRenImageEntity) object;
        if (this.imageId != lorreRenImageEntity.imageId) {
            return false;
        }
        if (this.sheetDownloadId != lorreRenImageEntity.sheetDownloadId) {
            return false;
        }
        return Intrinsics.areEqual(this.url, lorreRenImageEntity.url);
    }

    @Override
    public final int hashCode() {
        // Example: imageId 1 and sheetDownloadId 2 give (1 * 31 + 2) * 31 = 1023, and the url hash
        // is added to that.
        return this.url.hashCode() + ((Long.hashCode(this.imageId) * 31) + Long.hashCode(this.sheetDownloadId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LorreRenImageEntity(imageId=");
        stringBuilder.append(this.imageId);
        stringBuilder.append(", sheetDownloadId=");
        stringBuilder.append(this.sheetDownloadId);
        stringBuilder.append(", url=");
        return (stringBuilder).append(this.url).append(")").toString();
    }
}
