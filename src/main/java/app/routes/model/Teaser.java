/*
 * The short form of a route for list display: id, title, optional review stats, sport, difficulty,
 * duration, length and optional image URL. It is compared by value over all eight fields. It holds
 * no coordinates.
 */
package app.routes.model;
import kotlin.jvm.internal.Intrinsics;


import androidx.annotation.Nullable;

import kotlinx.datetime.DateTimePeriod;

public final class Teaser {

    public final String routeId;
    public final String title;
    public final RouteReviewsStats routeReviewsStats;
    public final SportType sportType;
    public final Difficulty difficultyLevel;
    public final DateTimePeriod duration;
    public final int length;
    public final String imageUrl;

    /**
     * Five arguments are checked for null before any field is set. routeReviewsStats and imageUrl
     * may be null, and length has no range check.
     */
    public Teaser(String routeId, String title, @Nullable RouteReviewsStats routeReviewsStats, SportType sportType,
            Difficulty difficultyLevel, DateTimePeriod duration, int length, @Nullable String imageUrl) {
        java.util.Objects.requireNonNull(routeId, "routeId");
        java.util.Objects.requireNonNull(title, "title");
        java.util.Objects.requireNonNull(sportType, "sportType");
        java.util.Objects.requireNonNull(difficultyLevel, "difficultyLevel");
        java.util.Objects.requireNonNull(duration, "duration");
        this.routeId = routeId;
        this.title = title;
        this.routeReviewsStats = routeReviewsStats;
        this.sportType = sportType;
        this.difficultyLevel = difficultyLevel;
        this.duration = duration;
        this.length = length;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Teaser)) return false;
        Teaser that = (Teaser) other;
        // Fields are compared in declaration order, and the check stops at the first difference.
        // Intrinsics.areEqual handles the nullable stats and image URL.
        if (!Intrinsics.areEqual(this.routeId, that.routeId)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.routeReviewsStats, that.routeReviewsStats)) return false;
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
        // The usual multiply-by-31 chain. Absent stats and image URL add 0. The enum hashes are
        // identity hashes, so the result changes between process runs.
        int result = this.routeId.hashCode() * p;
        result = ((result) + (this.title).hashCode()) * p;
        result = (result + (this.routeReviewsStats == null ? 0 : this.routeReviewsStats.hashCode())) * p;
        result = (this.sportType.hashCode() + result) * p;
        result = (this.difficultyLevel.hashCode() + result) * p;
        result = (this.duration.hashCode() + result) * p;
        result = ((result) + Integer.hashCode(this.length)) * p;
        return result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The parenthesised builder chain only groups the appends; the output is one line in the
        // form Teaser(routeId=..., ..., imageUrl=...).
        return (new StringBuilder("Teaser(routeId=").append(routeId)
                .append(", title=").append(title).append(", routeReviewsStats=").append(routeReviewsStats)
                .append(", sportType=").append(sportType).append(", difficultyLevel=").append(difficultyLevel)
                .append(", duration=").append(duration).append(", length=").append(length).append(", imageUrl=")).append(imageUrl).append(")").toString();
    }
}
