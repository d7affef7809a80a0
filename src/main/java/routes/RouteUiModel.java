/*
 * Immutable value describing one route for display: identity, title, position, review stats,
 * sport, difficulty, image, duration, length and raw JSON properties. Equality compares all ten
 * fields, the hash folds them in the same order with a multiplier of 31, and toString lists them
 * in declaration order. id, title and duration are checked non-null at construction.
 */
package routes;
import kotlinx.datetime.DateTimePeriod;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import app.map.search.LatLng;
import route.Difficulty;
import route.RouteReviewsStatsUiModel;
import route2.SportType;

public final class RouteUiModel {
    public final String id;
    public final String title;
    public final LatLng latLng;
    public final RouteReviewsStatsUiModel reviewsStats;
    public final SportType sportType;
    public final Difficulty difficultyLevel;
    public final String imageUrl;
    public final DateTimePeriod duration;
    public final int length;
    public final JsonObject properties;

    public RouteUiModel(final String id, final String title, final LatLng latLng, final RouteReviewsStatsUiModel reviewsStats, final SportType sportType, final Difficulty difficultyLevel, final String imageUrl, final DateTimePeriod duration, final int length, final JsonObject properties) {
        // Only these three are checked; the other reference fields are stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.id = id;
        this.title = title;
        this.latLng = latLng;
        this.reviewsStats = reviewsStats;
        this.sportType = sportType;
        this.difficultyLevel = difficultyLevel;
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.length = length;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteUiModel)) {
            return false;
        }
        RouteUiModel other = (RouteUiModel) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(latLng, other.latLng)) {
            return false;
        }
        if (!Intrinsics.areEqual(reviewsStats, other.reviewsStats)) {
            return false;
        }
        // sportType and difficultyLevel are compared by reference rather than with equals.
        if (sportType != other.sportType) {
            return false;
        }
        if (difficultyLevel != other.difficultyLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }
        if (length != other.length) {
            return false;
        }
        if (!Intrinsics.areEqual(properties, other.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This must cover exactly the fields that equals compares; each step adds one field's hash
        // to the running total and multiplies by 31.
        int result = id.hashCode() * 31;
        result = (result + title.hashCode()) * 31;
        result = (latLng.hashCode() + result) * 31;
        RouteReviewsStatsUiModel reviewsStats = this.reviewsStats;
        // A null reviewsStats adds 0 before the multiply, as does a null imageUrl below.
        result = (result + (reviewsStats == null ? 0 : reviewsStats.hashCode())) * 31;
        result = (sportType.hashCode() + result) * 31;
        result = (difficultyLevel.hashCode() + result) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        result = (duration.hashCode() + result) * 31;
        // Integer.hashCode returns the int itself, so length adds its raw value.
        result = (result + Integer.hashCode(length)) * 31;
        JsonObject properties = this.properties;
        // The last field is added without a trailing multiply; a null properties adds 0.
        return result + (properties != null ? properties.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RouteUiModel(id=" + id + ", title=" + title + ", latLng=" + latLng + ", reviewsStats=" + reviewsStats
                + ", sportType=" + sportType + ", difficultyLevel=" + difficultyLevel + ", imageUrl=" + imageUrl
                + ", duration=" + duration + ", length=" + length + ", properties=" + properties + ")";
    }
}
