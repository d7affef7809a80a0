package app.routes.model;

import static analytics.AppUtils.equalsNullable;

import androidx.annotation.Nullable;

import app.anr2.ButtonColorDefaults;
import app.compose.content.ReflectionFactory;
import config.ConfigProvider;
import time.Duration;
import hashing.HashCombiner;

public final class Route {

    public final String id;
    public final String title;
    public final RouteReviewsStats routeReviewsStats;
    public final double latitude;
    public final double longitude;
    public final SportType sportType;
    public final Difficulty difficultyLevel;
    public final Duration duration;
    public final int length;
    public final String imageUrl;

    public Route(String id, String title, @Nullable RouteReviewsStats routeReviewsStats, double latitude,
            double longitude, SportType sportType, Difficulty difficultyLevel, Duration duration, int length,
            @Nullable String imageUrl) {
        // Only id, title and duration are checked here, but hashCode also dereferences sportType
        // and difficultyLevel, so those must be non-null too.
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
        if (!equalsNullable(this.id, that.id)) return false;
        if (!equalsNullable(this.title, that.title)) return false;
        if (!equalsNullable(this.routeReviewsStats, that.routeReviewsStats)) return false;
        // Double.compare is used rather than == so that NaN coordinates still equal themselves.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;
        if (this.sportType != that.sportType) return false;
        if (this.difficultyLevel != that.difficultyLevel) return false;
        if (!equalsNullable(this.duration, that.duration)) return false;
        if (this.length != that.length) return false;
        if (!equalsNullable(this.imageUrl, that.imageUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        // The steps follow the same field order as equals. A null routeReviewsStats or imageUrl
        // contributes 0. imageUrl comes last, so it is added without a multiply by 31.
        int result = this.id.hashCode() * p;
        result = HashCombiner.hashString(this.title, result, p);
        result = (result + (this.routeReviewsStats == null ? 0 : this.routeReviewsStats.hashCode())) * p;
        result = ConfigProvider.hashDouble(this.latitude, result, p);
        result = ConfigProvider.hashDouble(this.longitude, result, p);
        result = (this.sportType.hashCode() + result) * p;
        result = (this.difficultyLevel.hashCode() + result) * p;
        result = (this.duration.hashCode() + result) * p;
        result = ButtonColorDefaults.hashInt(this.length, result, p);
        return result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return ReflectionFactory.finishWithString(new StringBuilder("Route(id=").append(id).append(", title=")
                .append(title).append(", routeReviewsStats=").append(routeReviewsStats).append(", latitude=")
                .append(latitude).append(", longitude=").append(longitude).append(", sportType=").append(sportType)
                .append(", difficultyLevel=").append(difficultyLevel).append(", duration=").append(duration)
                .append(", length=").append(length).append(", imageUrl="), imageUrl, ")");
    }
}
