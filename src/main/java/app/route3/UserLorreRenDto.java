/*
 * Holds one record of seventeen fields for kotlinx.serialization. These include a nested creator,
 * a starting location, details, image and review lists, a geometry string and an elevation
 * profile. The deserializing constructor takes the presence mask from UserLorreRenDtoSerializer,
 * throws when any required field is missing and sets the five optional fields it did not see to
 * null. The static childSerializers array supplies list serializers by element index, and equals,
 * hashCode and toString cover every field in declaration order.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.datetime.LocalDate;

import java.util.List;

@Serializable
public final class UserLorreRenDto {
    public static final UserLorreRenDtoCompanion Companion = new UserLorreRenDtoCompanion();
    public final String id;
    public final String sharingLink;
    public final String title;
    public final String shortDescription;
    public final String longDescription;
    /**
     * Boxed so that an absent rating can be stored as null, whereas reviewsCount below stays a
     * primitive int.
     */
    public final Double averageRating;
    public final int reviewsCount;
    public final LocalDate modificationDate;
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
     * Indexed by element position 0 to 16. Only the list fields have entries: images (11) as a
     * list of strings, firstReviews (14) with FirstReviewDtoSerializer.instance and
     * elevationProfile (16) with the ElevationPointDto companion serializer. The other fourteen
     * entries are null.
     */
    public static final KSerializer[] childSerializers = {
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
        new ArrayListSerializer(StringSerializer.INSTANCE),
        null,
        null,
        new ArrayListSerializer(FirstReviewDtoSerializer.instance),
        null,
        new ArrayListSerializer(ElevationPointDto.Companion.serializer())
    };

    // Deserialization constructor: bits of the mask mark which fields were present
    public UserLorreRenDto(int seen, String id, String sharingLink, String title, String shortDescription, String longDescription, Double averageRating, int reviewsCount, LocalDate modificationDate, CreatorDto creator, Boolean isInUserFavorites, Boolean alreadyPerformedByUser, List images, LocationDto startingLocation, RouteDetailsDto details, List firstReviews, String geometry, List elevationProfile) {
        // 129119 is all seventeen bits (131071) minus the optional bits 32, 128, 256, 512 and
        // 1024. Every field except averageRating, modificationDate, creator, isInUserFavorites and
        // alreadyPerformedByUser is therefore required, reviewsCount's bit 64 included. Example: a
        // mask lacking only images' bit 2048 fails the check and throws.
        if (129119 != (seen & 129119)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 129119, UserLorreRenDtoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.sharingLink = sharingLink;
        this.title = title;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        // An optional field whose bit is unset becomes null even if a value was passed; the
        // required fields are stored as given.
        if ((seen & 32) == 0) {
            this.averageRating = null;
        } else {
            this.averageRating = averageRating;
        }
        // reviewsCount is a primitive and has no null case; its presence is enforced only by bit
        // 64 of the required mask.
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
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharingLink, that.sharingLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, that.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longDescription, that.longDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.averageRating, that.averageRating)) {
            return false;
        }
        // Compared with != because reviewsCount is an int; every other field goes through
        // Intrinsics.areEqual, which counts two nulls as equal.
        if (this.reviewsCount != that.reviewsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modificationDate, that.modificationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creator, that.creator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isInUserFavorites, that.isInUserFavorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alreadyPerformedByUser, that.alreadyPerformedByUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, that.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startingLocation, that.startingLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, that.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstReviews, that.firstReviews)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geometry, that.geometry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.elevationProfile, that.elevationProfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes in declaration order with multiplier 31, letting int overflow
        // wrap. The five optional fields, shortDescription and longDescription add 0 when null,
        // while the rest are dereferenced directly.
        int tmp = this.id.hashCode();
        tmp = tmp * 31 + this.sharingLink.hashCode();
        tmp = tmp * 31 + this.title.hashCode();
        tmp = tmp * 31 + (this.shortDescription == null ? 0 : this.shortDescription.hashCode());
        tmp = tmp * 31 + (this.longDescription == null ? 0 : this.longDescription.hashCode());
        tmp = tmp * 31 + (this.averageRating == null ? 0 : this.averageRating.hashCode());
        // Integer.hashCode returns the int itself, so a reviewsCount of 12 adds exactly 12.
        tmp = tmp * 31 + Integer.hashCode(this.reviewsCount);
        tmp = tmp * 31 + (this.modificationDate == null ? 0 : this.modificationDate.hashCode());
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
        // Prints every field in declaration order and shows null for any absent optional one.
        return "UserLorreRenDto(id=" + this.id + ", sharingLink=" + this.sharingLink + ", title=" + this.title + ", shortDescription=" + this.shortDescription + ", longDescription=" + this.longDescription + ", averageRating=" + this.averageRating + ", reviewsCount=" + this.reviewsCount + ", modificationDate=" + this.modificationDate + ", creator=" + this.creator + ", isInUserFavorites=" + this.isInUserFavorites + ", alreadyPerformedByUser=" + this.alreadyPerformedByUser + ", images=" + this.images + ", startingLocation=" + this.startingLocation + ", details=" + this.details + ", firstReviews=" + this.firstReviews + ", geometry=" + this.geometry + ", elevationProfile=" + this.elevationProfile + ")";
    }
}
