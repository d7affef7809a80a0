/*
 * Immutable record of a downloaded route's descriptive data: texts, location, difficulty, sport
 * type, review stats, climb and length figures, creator, estimated duration, images and elevation
 * profile. Only id, title, sharingLink and images are required to be non-null. Every other
 * reference field may be null, and equals, hashCode and toString each handle that case. Equality
 * compares all eighteen fields, enums by identity and lists by their own equals, so two instances
 * match only if every field matches.
 */
package app.route.download2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.DateTimePeriod;

public final class DownloadedLorreRen {
    public final String id;
    public final String title;
    public final String shortDescription;
    public final String longDescription;
    public final String city;
    public final String postalCode;
    public final String address;
    public final DifficultyLevel difficultyLevel;
    public final String sharingLink;
    public final DownloadedRouteReviewsStats routeReviewsStats;
    public final DownloadedSportType sportType;
    /**
     * Plain int with no unit attached in this code; it takes part in equals and hashCode like
     * length.
     */
    public final int positiveUphill;
    public final int length;
    public final String creatorName;
    public final String creatorAvatarUrl;
    /**
     * kotlinx-datetime period, which may be null; compared with DateTimePeriod's own equals.
     */
    public final DateTimePeriod estimatedDuration;
    /**
     * Raw List with no element type enforced; it must be non-null, unlike elevationProfile.
     */
    public final List images;
    /**
     * Declared as a List, but the constructor accepts only an ArrayList or null.
     */
    public final List elevationProfile;

    /**
     * Stores every reference as given, without copying. If a caller later mutates the images or
     * elevation list, the change shows through this object and changes its hashCode.
     */
    public DownloadedLorreRen(String id, String title, String shortDescription, String longDescription, String city, String postalCode, String address, DifficultyLevel difficultyLevel, String sharingLink, DownloadedRouteReviewsStats routeReviewsStats, DownloadedSportType sportType, int positiveUphill, int length, String creatorName, String creatorAvatarUrl, DateTimePeriod estimatedDuration, List images, ArrayList elevationProfile) {
        // These four checks run before any field is assigned, so a null in one of them throws
        // before the object is built.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sharingLink, "sharingLink");
        Intrinsics.checkNotNullParameter(images, "images");
        this.id = id;
        this.title = title;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.city = city;
        this.postalCode = postalCode;
        this.address = address;
        this.difficultyLevel = difficultyLevel;
        this.sharingLink = sharingLink;
        this.routeReviewsStats = routeReviewsStats;
        this.sportType = sportType;
        this.positiveUphill = positiveUphill;
        this.length = length;
        this.creatorName = creatorName;
        this.creatorAvatarUrl = creatorAvatarUrl;
        this.estimatedDuration = estimatedDuration;
        this.images = images;
        this.elevationProfile = elevationProfile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadedLorreRen)) {
            return false;
        } else {
            DownloadedLorreRen sheet = (DownloadedLorreRen)other;
            if (!Intrinsics.areEqual(this.id, sheet.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, sheet.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shortDescription, sheet.shortDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.longDescription, sheet.longDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, sheet.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postalCode, sheet.postalCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, sheet.address)) {
                return false;
            } else if (this.difficultyLevel != sheet.difficultyLevel) {
                return false;
            } else if (!Intrinsics.areEqual(this.sharingLink, sheet.sharingLink)) {
                return false;
            } else if (!Intrinsics.areEqual(this.routeReviewsStats, sheet.routeReviewsStats)) {
                return false;
            } else if (this.sportType != sheet.sportType) {
                return false;
            } else if (this.positiveUphill != sheet.positiveUphill) {
                return false;
            } else if (this.length != sheet.length) {
                return false;
            } else if (!Intrinsics.areEqual(this.creatorName, sheet.creatorName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.creatorAvatarUrl, sheet.creatorAvatarUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.estimatedDuration, sheet.estimatedDuration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.images, sheet.images)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.elevationProfile, sheet.elevationProfile);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds all eighteen fields in declaration order as (acc + h) * 31, counting null as 0.
        // The last field is added without a multiply, and int overflow simply wraps.
        int result = this.id.hashCode() * 31;
        result = ((result) + (this.title).hashCode()) * 31;
        result = (result + (this.shortDescription == null ? 0 : this.shortDescription.hashCode())) * 31;
        result = (result + (this.longDescription == null ? 0 : this.longDescription.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = (result + (this.postalCode == null ? 0 : this.postalCode.hashCode())) * 31;
        result = (result + (this.address == null ? 0 : this.address.hashCode())) * 31;
        result = ((this.difficultyLevel == null ? 0 : this.difficultyLevel.hashCode()) + result) * 31;
        result = ((result) + (this.sharingLink).hashCode()) * 31;
        result = (result + (this.routeReviewsStats == null ? 0 : this.routeReviewsStats.hashCode())) * 31;
        result = ((this.sportType == null ? 0 : this.sportType.hashCode()) + result) * 31;
        // Integer.hashCode returns the value itself, so positiveUphill 1200 adds exactly 1200
        // before the multiply.
        result = ((result) + Integer.hashCode(this.positiveUphill)) * 31;
        result = ((result) + Integer.hashCode(this.length)) * 31;
        result = (result + (this.creatorName == null ? 0 : this.creatorName.hashCode())) * 31;
        result = (result + (this.creatorAvatarUrl == null ? 0 : this.creatorAvatarUrl.hashCode())) * 31;
        result = (result + (this.estimatedDuration != null ? this.estimatedDuration.hashCode() : 0)) * 31;
        result = ((result) + (this.images).hashCode()) * 31;
        return (this.elevationProfile == null ? 0 : this.elevationProfile.hashCode()) + result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order. Nulls appear as "null", and lists use their own
        // toString.
        return (new StringBuilder("DownloadedLorreRen(id=").append(this.id).append(", title=").append(this.title)
                .append(", shortDescription=").append(this.shortDescription).append(", longDescription=").append(this.longDescription)
                .append(", city=").append(this.city).append(", postalCode=").append(this.postalCode).append(", address=").append(this.address)
                .append(", difficultyLevel=").append(this.difficultyLevel).append(", sharingLink=").append(this.sharingLink)
                .append(", routeReviewsStats=").append(this.routeReviewsStats).append(", sportType=").append(this.sportType)
                .append(", positiveUphill=").append(this.positiveUphill).append(", length=").append(this.length).append(", creatorName=")
                .append(this.creatorName).append(", creatorAvatarUrl=").append(this.creatorAvatarUrl).append(", estimatedDuration=")
                .append(this.estimatedDuration).append(", images=").append(this.images).append(", elevationProfile=")).append(this.elevationProfile).append(")").toString();
    }
}
