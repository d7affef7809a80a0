/*
 * Pairs one LorreRenDownloadEntity with a list of LorreRenImageEntity values, with value equality
 * over both. Equality relies on the entity's field-by-field equals and on list equality of images,
 * element by element in order.
 */
package lorreren;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LorreRenWithImages {
    public final List<LorreRenImageEntity> images;
    public final LorreRenDownloadEntity lorreRenDownloadEntity;

    /**
     * images is stored as given, not copied, so later changes to that list show in equals and
     * hashCode. lorreRenDownloadEntity is not null-checked, yet hashCode dereferences it.
     */
    public LorreRenWithImages(LorreRenDownloadEntity lorreRenDownloadEntity, ArrayList<LorreRenImageEntity> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        this.lorreRenDownloadEntity = lorreRenDownloadEntity;
        this.images = images;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LorreRenWithImages)) {
            return false;
        }
        LorreRenWithImages lorreRenWithImages = (LorreRenWithImages) object;
        if (!Intrinsics.areEqual(this.lorreRenDownloadEntity, lorreRenWithImages.lorreRenDownloadEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.images, lorreRenWithImages.images);
    }

    @Override
    public final int hashCode() {
        // The entity hash times 31, plus the list hash; because the entity hash mixes in enum hash
        // codes, this value also differs between runs.
        return this.images.hashCode() + this.lorreRenDownloadEntity.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Prints the nested entity through its own toString and the images list element by
        // element.
        StringBuilder stringBuilder = new StringBuilder("LorreRenWithImages(lorreRenDownloadEntity=");
        stringBuilder.append(this.lorreRenDownloadEntity);
        stringBuilder.append(", images=");
        stringBuilder.append(this.images);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
