/*
 * Immutable summary of a route for a list item. It holds RouteUiModel's display fields except
 * position and JSON properties, with the identifier named routeId. Equality compares all eight
 * fields, hashCode folds them in the same order with a multiplier of 31, and toString prints them
 * through a StringBuilder. routeId, title and duration are required; reviewsStats and imageUrl may
 * be null.
 */
package routes;
import kotlinx.datetime.DateTimePeriod;

import kotlin.jvm.internal.Intrinsics;
import route.Difficulty;
import route.RouteReviewsStatsUiModel;
import route2.SportType;

public final class TeaserUiModel {
    public final String routeId;
    public final String title;
    public final RouteReviewsStatsUiModel reviewsStats;
    public final SportType sportType;
    public final Difficulty difficultyLevel;
    public final String imageUrl;
    public final DateTimePeriod duration;
    public final int length;

    public TeaserUiModel(final String routeId, final String title, final RouteReviewsStatsUiModel reviewsStats, final SportType sportType, final Difficulty difficultyLevel, final String imageUrl, final DateTimePeriod duration, final int length) {
        // A null in any of these three throws at construction with the parameter's name; the other
        // fields are stored as given.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.routeId = routeId;
        this.title = title;
        this.reviewsStats = reviewsStats;
        this.sportType = sportType;
        this.difficultyLevel = difficultyLevel;
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.length = length;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeaserUiModel)) {
            return false;
        }
        TeaserUiModel other = (TeaserUiModel) o;
        if (!Intrinsics.areEqual(routeId, other.routeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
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
        // length is compared as a plain int, only after all reference fields match.
        return length == other.length;
    }

    @Override
    public final int hashCode() {
        int result = routeId.hashCode() * 31;
        result = (result + title.hashCode()) * 31;
        RouteReviewsStatsUiModel reviewsStats = this.reviewsStats;
        // A null reviewsStats adds 0 before multiplying by 31, as a null imageUrl does below.
        result = (result + (reviewsStats == null ? 0 : reviewsStats.hashCode())) * 31;
        result = (sportType.hashCode() + result) * 31;
        result = (difficultyLevel.hashCode() + result) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        result = (duration.hashCode() + result) * 31;
        // The last step adds length without a multiply, so two teasers that differ only by a
        // length of 1 have hashes that differ by exactly 1.
        return Integer.hashCode(length) + result;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("TeaserUiModel(routeId=").append(routeId).append(", title=").append(title)
                .append(", reviewsStats=").append(reviewsStats).append(", sportType=").append(sportType)
                .append(", difficultyLevel=").append(difficultyLevel).append(", imageUrl=").append(imageUrl)
                .append(", duration=").append(duration).append(", length=")).append(length).append(")").toString();
    }

}
