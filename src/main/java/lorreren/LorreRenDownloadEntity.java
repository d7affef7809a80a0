/*
 * An immutable record describing a downloaded route: ids, texts, location, difficulty, sport,
 * figures, creator details, duration, rating and elevation profile, with value equality over all
 * nineteen fields. The constructor rejects null for four references; the others may be null, and
 * equals, hashCode and toString all handle null. equals and hashCode read the fields in the same
 * order, so equal entities hash alike.
 */
package lorreren;


import kotlin.jvm.internal.Intrinsics;



import java.util.List;

import kotlinx.datetime.DateTimePeriod;

public final class LorreRenDownloadEntity {
    public final String address;
    /**
     * A nullable boxed Double compared through Double.equals, so two NaN ratings count as equal
     * while 0.0 and -0.0 do not.
     */
    public final Double averageRating;
    public final String city;
    public final String creatorAvatarUrl;
    public final String creatorName;
    public final DifficultyLevel difficultyLevel;
    /**
     * equals compares this list element by element in order, using ElevationPointEntity.equals, so
     * the same points in a different order make a different entity.
     */
    public final List<ElevationPointEntity> elevationProfile;
    /**
     * Compared with DateTimePeriod.equals, so equality is by value.
     */
    public final DateTimePeriod estimatedDuration;
    public final int length;
    public final String longDescription;
    public final int positiveUphill;
    public final String postalCode;
    public final int reviewsCount;
    public final String routeId;
    public final String sharingLink;
    public final String shortDescription;
    /**
     * A primitive id; LorreRenImageEntity carries a field of the same name, and equals tests this
     * one first.
     */
    public final long sheetDownloadId;
    public final SportType sportType;
    public final String title;

    public LorreRenDownloadEntity(long sheetDownloadId, String routeId, String title, String shortDescription, String longDescription, String city, String postalCode, String address, DifficultyLevel difficultyLevel, SportType sportType, int positiveUphill, String sharingLink, int reviewsCount, int length, String creatorName, String creatorAvatarUrl, DateTimePeriod estimatedDuration, Double averageRating, List<ElevationPointEntity> elevationProfile) {
        // Only these four references are required; null for any of them throws before any field is
        // set. Every other reference parameter may be null.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sharingLink, "sharingLink");
        Intrinsics.checkNotNullParameter(elevationProfile, "elevationProfile");
        this.sheetDownloadId = sheetDownloadId;
        this.routeId = routeId;
        this.title = title;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.city = city;
        this.postalCode = postalCode;
        this.address = address;
        this.difficultyLevel = difficultyLevel;
        this.sportType = sportType;
        this.positiveUphill = positiveUphill;
        this.sharingLink = sharingLink;
        this.reviewsCount = reviewsCount;
        this.length = length;
        this.creatorName = creatorName;
        this.creatorAvatarUrl = creatorAvatarUrl;
        this.estimatedDuration = estimatedDuration;
        this.averageRating = averageRating;
        this.elevationProfile = elevationProfile;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LorreRenDownloadEntity)) {
            return false;
        }
        LorreRenDownloadEntity lorreRenDownloadEntity = (LorreRenDownloadEntity) object;
        // Fields are compared in constructor order: primitives and enums with ==, references with
        // Intrinsics.areEqual, which treats two nulls as equal. The first mismatch returns false.
        if (this.sheetDownloadId != lorreRenDownloadEntity.sheetDownloadId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeId, lorreRenDownloadEntity.routeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, lorreRenDownloadEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, lorreRenDownloadEntity.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longDescription, lorreRenDownloadEntity.longDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, lorreRenDownloadEntity.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, lorreRenDownloadEntity.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, lorreRenDownloadEntity.address)) {
            return false;
        }
        // Enum constants are singletons, so == is value equality here and also matches two nulls.
        if (this.difficultyLevel != lorreRenDownloadEntity.difficultyLevel) {
            return false;
        }
        if (this.sportType != lorreRenDownloadEntity.sportType) {
            return false;
        }
        if (this.positiveUphill != lorreRenDownloadEntity.positiveUphill) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharingLink, lorreRenDownloadEntity.sharingLink)) {
            return false;
        }
        if (this.reviewsCount != lorreRenDownloadEntity.reviewsCount) {
            return false;
        }
        if (this.length != lorreRenDownloadEntity.length) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatorName, lorreRenDownloadEntity.creatorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatorAvatarUrl, lorreRenDownloadEntity.creatorAvatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.estimatedDuration, lorreRenDownloadEntity.estimatedDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.averageRating, lorreRenDownloadEntity.averageRating)) {
            return false;
        }
        return Intrinsics.areEqual(this.elevationProfile, lorreRenDownloadEntity.elevationProfile);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running total and multiplies by 31, in the same
        // order as equals, and a null field adds 0. For example, sheetDownloadId 5 has
        // Long.hashCode 5, so the total starts at 155 before routeId is added. Overflow wraps
        // silently.
        int hash = Long.hashCode(this.sheetDownloadId) * 31;
        hash = ((hash) + (this.routeId).hashCode()) * 31;
        hash = ((hash) + (this.title).hashCode()) * 31;
        String text = this.shortDescription;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.longDescription;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.city;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.postalCode;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.address;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        // A null difficultyLevel or sportType adds 0, like the other nullable fields.
        // Enum hashCode is identity-based, so this hash differs between runs and should
        // not be stored.
        hash = ((this.difficultyLevel == null ? 0 : this.difficultyLevel.hashCode()) + hash) * 31;
        hash = ((this.sportType == null ? 0 : this.sportType.hashCode()) + hash) * 31;
        // Integer.hashCode returns the int itself, so a positiveUphill of 120 adds exactly 120
        // before the next multiply.
        hash = ((hash) + Integer.hashCode(this.positiveUphill)) * 31;
        hash = ((hash) + (this.sharingLink).hashCode()) * 31;
        hash = ((hash) + Integer.hashCode(this.reviewsCount)) * 31;
        hash = ((hash) + Integer.hashCode(this.length)) * 31;
        text = this.creatorName;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.creatorAvatarUrl;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        DateTimePeriod duration = this.estimatedDuration;
        hash = (hash + (duration == null ? 0 : duration.hashCode())) * 31;
        Double rating = this.averageRating;
        hash = (hash + (rating == null ? 0 : rating.hashCode())) * 31;
        // The list hash is added last, with no further multiply, so the result is
        // elevationProfile.hashCode() plus the running total.
        return this.elevationProfile.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order; null fields print as null, and the elevation
        // profile prints through the list and element toString.
        StringBuilder stringBuilder = new StringBuilder("LorreRenDownloadEntity(sheetDownloadId=");
        stringBuilder.append(this.sheetDownloadId);
        stringBuilder.append(", routeId=");
        stringBuilder.append(this.routeId);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", shortDescription=");
        stringBuilder.append(this.shortDescription);
        stringBuilder.append(", longDescription=");
        stringBuilder.append(this.longDescription);
        stringBuilder.append(", city=");
        stringBuilder.append(this.city);
        stringBuilder.append(", postalCode=");
        stringBuilder.append(this.postalCode);
        stringBuilder.append(", address=");
        stringBuilder.append(this.address);
        stringBuilder.append(", difficultyLevel=");
        stringBuilder.append(this.difficultyLevel);
        stringBuilder.append(", sportType=");
        stringBuilder.append(this.sportType);
        stringBuilder.append(", positiveUphill=");
        stringBuilder.append(this.positiveUphill);
        stringBuilder.append(", sharingLink=");
        stringBuilder.append(this.sharingLink);
        stringBuilder.append(", reviewsCount=");
        stringBuilder.append(this.reviewsCount);
        stringBuilder.append(", length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", creatorName=");
        stringBuilder.append(this.creatorName);
        stringBuilder.append(", creatorAvatarUrl=");
        stringBuilder.append(this.creatorAvatarUrl);
        stringBuilder.append(", estimatedDuration=");
        stringBuilder.append(this.estimatedDuration);
        stringBuilder.append(", averageRating=");
        stringBuilder.append(this.averageRating);
        stringBuilder.append(", elevationProfile=");
        return (stringBuilder).append(this.elevationProfile).append(")").toString();
    }
}
