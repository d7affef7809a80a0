package app.route3;

import a90.k1_2;
import java.util.List;

/**
 * Field declaration order is also the element index and bit position used by the mask, so fields
 * cannot be reordered without changing the serializer too.
 */
@x80.f_2
public final class UserLorreRenDto {
    public static final UserLorreRenDtoCompanion Companion = new UserLorreRenDtoCompanion();
    public final String id;
    public final String sharingLink;
    public final String title;
    public final String shortDescription;
    public final String longDescription;
    public final Double averageRating;
    public final int reviewsCount;
    public final v80.j_2 modificationDate;
    public final CreatorDto creator;
    public final Boolean isInUserFavorites;
    public final Boolean alreadyPerformedByUser;
    public final List images;
    public final LocationDto startingLocation;
    public final RouteDetailsDto details;
    public final List firstReviews;
    public final String geometry;
    public final List elevationProfile;
    /**
     * Element serializers indexed by field position 0-16. Only the list fields have one: images
     * (11) with string elements, firstReviews (14) and elevationProfile (16). Every other slot
     * stays null. Moving a field means shifting these entries too.
     */
    public static final x80.b_2[] childSerializers = {
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        new a90.d_2(k1_2.a, 0),
        null,
        null,
        new a90.d_2(FirstReviewDtoSerializer.INSTANCE, 0),
        null,
        new a90.d_2(ElevationPointDto.Companion.serializer(), 0)
    };

    // Deserialization constructor: bits of the mask mark which fields were present
    public UserLorreRenDto(int seen, String id, String sharingLink, String title, String shortDescription, String longDescription, Double averageRating, int reviewsCount, v80.j_2 modificationDate, CreatorDto creator, Boolean isInUserFavorites, Boolean alreadyPerformedByUser, List images, LocationDto startingLocation, RouteDetailsDto details, List firstReviews, String geometry, List elevationProfile) {
        // 129119 is binary 11111100001011111, which is bits 0-4, 6 and 11-16. So id, sharingLink,
        // title, shortDescription, longDescription and reviewsCount must have been read, along
        // with every field from images onward. If any is missing, g0 is called with the mask and
        // the constructor never completes normally.
        if (129119 != (seen & 129119)) {
            ej.j_2.g0(seen, 129119, UserLorreRenDtoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.sharingLink = sharingLink;
        this.title = title;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        // The five optional fields (masks 32, 128, 256, 512, 1024) become null when their bit is
        // unset, whatever argument was passed.
        if ((seen & 32) == 0) {
            this.averageRating = null;
        } else {
            this.averageRating = averageRating;
        }
        this.reviewsCount = reviewsCount;
        if ((seen & 128) == 0) {
            this.modificationDate = null;
        } else {
            this.modificationDate = modificationDate;
        }
        if ((seen & 256) == 0) {
            this.creator = null;
        } else {
            this.creator = creator;
        }
        if ((seen & 512) == 0) {
            this.isInUserFavorites = null;
        } else {
            this.isInUserFavorites = isInUserFavorites;
        }
        if ((seen & 1024) == 0) {
            this.alreadyPerformedByUser = null;
        } else {
            this.alreadyPerformedByUser = alreadyPerformedByUser;
        }
        this.images = images;
        this.startingLocation = startingLocation;
        this.details = details;
        this.firstReviews = firstReviews;
        this.geometry = geometry;
        this.elevationProfile = elevationProfile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserLorreRenDto)) {
            return false;
        }
        UserLorreRenDto that = (UserLorreRenDto) other;
        if (!ak.h_2.n(this.id, that.id)) {
            return false;
        }
        if (!ak.h_2.n(this.sharingLink, that.sharingLink)) {
            return false;
        }
        if (!ak.h_2.n(this.title, that.title)) {
            return false;
        }
        if (!ak.h_2.n(this.shortDescription, that.shortDescription)) {
            return false;
        }
        if (!ak.h_2.n(this.longDescription, that.longDescription)) {
            return false;
        }
        if (!ak.h_2.n(this.averageRating, that.averageRating)) {
            return false;
        }
        if (this.reviewsCount != that.reviewsCount) {
            return false;
        }
        if (!ak.h_2.n(this.modificationDate, that.modificationDate)) {
            return false;
        }
        if (!ak.h_2.n(this.creator, that.creator)) {
            return false;
        }
        if (!ak.h_2.n(this.isInUserFavorites, that.isInUserFavorites)) {
            return false;
        }
        if (!ak.h_2.n(this.alreadyPerformedByUser, that.alreadyPerformedByUser)) {
            return false;
        }
        if (!ak.h_2.n(this.images, that.images)) {
            return false;
        }
        if (!ak.h_2.n(this.startingLocation, that.startingLocation)) {
            return false;
        }
        if (!ak.h_2.n(this.details, that.details)) {
            return false;
        }
        if (!ak.h_2.n(this.firstReviews, that.firstReviews)) {
            return false;
        }
        if (!ak.h_2.n(this.geometry, that.geometry)) {
            return false;
        }
        if (!ak.h_2.n(this.elevationProfile, that.elevationProfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field hashed here without a null check is one the deserialization mask requires.
        // Absent optional fields add 0.
        int tmp = this.id.hashCode();
        tmp = tmp * 31 + this.sharingLink.hashCode();
        tmp = tmp * 31 + this.title.hashCode();
        tmp = tmp * 31 + (this.shortDescription == null ? 0 : this.shortDescription.hashCode());
        tmp = tmp * 31 + (this.longDescription == null ? 0 : this.longDescription.hashCode());
        tmp = tmp * 31 + (this.averageRating == null ? 0 : this.averageRating.hashCode());
        tmp = tmp * 31 + Integer.hashCode(this.reviewsCount);
        tmp = tmp * 31 + (this.modificationDate == null ? 0 : this.modificationDate.a.hashCode());
        tmp = tmp * 31 + (this.creator == null ? 0 : this.creator.hashCode());
        tmp = tmp * 31 + (this.isInUserFavorites == null ? 0 : this.isInUserFavorites.hashCode());
        tmp = tmp * 31 + (this.alreadyPerformedByUser == null ? 0 : this.alreadyPerformedByUser.hashCode());
        tmp = tmp * 31 + this.images.hashCode();
        tmp = tmp * 31 + this.startingLocation.hashCode();
        tmp = tmp * 31 + this.details.hashCode();
        tmp = tmp * 31 + this.firstReviews.hashCode();
        tmp = tmp * 31 + this.geometry.hashCode();
        tmp = tmp * 31 + this.elevationProfile.hashCode();
        return tmp;
    }

    @Override
    public final String toString() {
        return "UserLorreRenDto(id=" + this.id + ", sharingLink=" + this.sharingLink + ", title=" + this.title + ", shortDescription=" + this.shortDescription + ", longDescription=" + this.longDescription + ", averageRating=" + this.averageRating + ", reviewsCount=" + this.reviewsCount + ", modificationDate=" + this.modificationDate + ", creator=" + this.creator + ", isInUserFavorites=" + this.isInUserFavorites + ", alreadyPerformedByUser=" + this.alreadyPerformedByUser + ", images=" + this.images + ", startingLocation=" + this.startingLocation + ", details=" + this.details + ", firstReviews=" + this.firstReviews + ", geometry=" + this.geometry + ", elevationProfile=" + this.elevationProfile + ")";
    }
}
