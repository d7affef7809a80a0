/*
 * Immutable value pairing an optional sport type with the list of chosen photo URIs. Equality and
 * hashing cover both fields, so two instances with the same sport and equal lists are
 * interchangeable as keys or flow values.
 */
package app.completion2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import solrizo.SportType;

public final class CompletionData {
    public final SportType sportType;
    public final ImmutableList photoUris;

    public CompletionData(SportType sportType, ImmutableList photoUriList) {
        // The photo list must be non-null and fails here otherwise, while a null sport type is
        // allowed and stands for "not chosen yet".
        Intrinsics.checkNotNull((Object) photoUriList, "selectedPhotoUris");
        this.sportType = sportType;
        this.photoUris = photoUriList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionData)) {
            return false;
        }
        CompletionData completionData = (CompletionData) obj;
        // Sport types are compared by reference (==), and the lists through a null-safe equals.
        if (this.sportType == completionData.sportType && Intrinsics.areEqual(this.photoUris, completionData.photoUris)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        SportType currentSportType = this.sportType;
        // Hash is photos.hashCode() + 31 * sport hash, where a null sport counts as 0; with no
        // sport chosen, the result is just the list's hash.
        return this.photoUris.hashCode() + ((currentSportType == null ? 0 : currentSportType.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CompletionData(selectedSportType=" + this.sportType + ", selectedPhotoUris=" + this.photoUris + ")";
    }
}
