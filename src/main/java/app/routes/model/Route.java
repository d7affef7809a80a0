/*
 * One route's full record: id, title, optional review stats, position, sport, difficulty,
 * duration, length and optional image URL. Equality, hashing and the text form cover all ten
 * fields in declaration order. Only id, title and duration are checked for null when the object is
 * built. sportType and difficultyLevel are not checked, yet hashCode calls their hashCode
 * directly.
 */
package app.routes.model;
import kotlin.jvm.internal.Intrinsics;


import androidx.annotation.Nullable;

import kotlinx.datetime.DateTimePeriod;

public final class Route {

    public final String id;
    public final String title;
    public final RouteReviewsStats routeReviewsStats;
    public final double latitude;
    public final double longitude;
    public final SportType sportType;
    public final Difficulty difficultyLevel;
    public final DateTimePeriod duration;
    public final int length;
    public final String imageUrl;

    /**
     * routeReviewsStats and imageUrl may be null. The null checks below run before any field is
     * assigned, so a failed check leaves no partly built object.
     */
    public Route(String id, String title, @Nullable RouteReviewsStats routeReviewsStats, double latitude,
            double longitude, SportType sportType, Difficulty difficultyLevel, DateTimePeriod duration, int length,
            @Nullable String imageUrl) {
        java.util.Objects.requireNonNull(id, "id");
        java.util.Objects.requireNonNull(title, "title");
        java.util.Objects.requireNonNull(duration, "duration");
        this.id = id;
        this.title = title;
        this.routeReviewsStats = routeReviewsStats;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sportType = sportType;
        this.difficultyLevel = difficultyLevel;
        this.duration = duration;
        this.length = length;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Route)) return false;
        Route that = (Route) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.routeReviewsStats, that.routeReviewsStats)) return false;
        // Double.compare makes NaN coordinates equal to each other and separates 0.0 from -0.0,
        // matching Double.hashCode.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;
        if (this.sportType != that.sportType) return false;
        if (this.difficultyLevel != that.difficultyLevel) return false;
        if (!Intrinsics.areEqual(this.duration, that.duration)) return false;
        if (this.length != that.length) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        int result = this.id.hashCode() * p;
        result = ((result) + (this.title).hashCode()) * p;
        // Nullable fields add 0 when absent. Each other field's hash is folded in with the usual
        // multiply-by-31 chain.
        result = (result + (this.routeReviewsStats == null ? 0 : this.routeReviewsStats.hashCode())) * p;
        result = ((result) + Double.hashCode(this.latitude)) * p;
        result = ((result) + Double.hashCode(this.longitude)) * p;
        // Enum hashCode is an identity hash, so route hashes differ between process runs and must
        // not be persisted.
        result = (this.sportType.hashCode() + result) * p;
        result = (this.difficultyLevel.hashCode() + result) * p;
        result = (this.duration.hashCode() + result) * p;
        result = ((result) + Integer.hashCode(this.length)) * p;
        return result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return (new StringBuilder("Route(id=").append(id).append(", title=")
                .append(title).append(", routeReviewsStats=").append(routeReviewsStats).append(", latitude=")
                .append(latitude).append(", longitude=").append(longitude).append(", sportType=").append(sportType)
                .append(", difficultyLevel=").append(difficultyLevel).append(", duration=").append(duration)
                .append(", length=").append(length).append(", imageUrl=")).append(imageUrl).append(")").toString();
    }
}
