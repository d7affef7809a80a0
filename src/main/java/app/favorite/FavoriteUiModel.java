/*
 * Holds the display data for one favourite route as an immutable value with field-by-field
 * equality, a matching hash and a readable dump of every field. The constructor rejects a null id,
 * title or status, while the reviews stats, duration and image URL may be null. All nine fields
 * take part in equals, hashCode and toString, so a change to any of them makes two models unequal.
 */
package app.favorite;

import kotlin.jvm.internal.Intrinsics;

import app.routes.model2.RouteStatus;

import route.Difficulty;
import route.RouteReviewsStatsUiModel;
import route2.SportType;

import kotlinx.datetime.DateTimePeriod;

import hashing.HashCombiner;

public final class FavoriteUiModel {
    public final DateTimePeriod duration;
    public final Difficulty difficultyLevel;
    public final String id;
    public final String imageUrl;
    public final int length;
    public final RouteReviewsStatsUiModel reviewsStats;
    public final SportType sportType;
    public final RouteStatus status;
    public final String title;

    /**
     * Only id, title and status are null-checked here; the other reference arguments are stored as
     * given, and length is stored without any range check.
     */
    public FavoriteUiModel(String str, String str2, RouteReviewsStatsUiModel routeReviewsStatsUiModel, SportType sportType, Difficulty difficulty, DateTimePeriod duration, int i, String str3, RouteStatus routeStatus) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(routeStatus, "status");
        this.id = str;
        this.title = str2;
        this.reviewsStats = routeReviewsStatsUiModel;
        this.sportType = sportType;
        this.difficultyLevel = difficulty;
        this.duration = duration;
        this.length = i;
        this.imageUrl = str3;
        this.status = routeStatus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteUiModel)) {
            return false;
        }
        FavoriteUiModel favoriteUiModel = (FavoriteUiModel) obj;
        // Equality is decided by one short-circuit chain. Sport type, difficulty and status are
        // compared by reference with !=, and the rest through null-safe areEqual. So two models
        // with a null duration on both sides are equal, but a null on one side only makes them
        // unequal.
        if (!Intrinsics.areEqual(this.id, favoriteUiModel.id) || !Intrinsics.areEqual(this.title, favoriteUiModel.title) || !Intrinsics.areEqual(this.reviewsStats, favoriteUiModel.reviewsStats) || this.sportType != favoriteUiModel.sportType || this.difficultyLevel != favoriteUiModel.difficultyLevel || !Intrinsics.areEqual(this.duration, favoriteUiModel.duration) || this.length != favoriteUiModel.length || !Intrinsics.areEqual(this.imageUrl, favoriteUiModel.imageUrl) || this.status != favoriteUiModel.status) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash folds the fields in the same order as equals, multiplying the running value by
        // 31 before each field is added. The title is folded in by HashCombiner.combineHash,
        // seeded with the id hash times 31.
        int combine = HashCombiner.combineHash(this.title, this.id.hashCode() * 31, 31);
        RouteReviewsStatsUiModel routeReviewsStatsUiModel = this.reviewsStats;
        DateTimePeriod duration = this.duration;
        // A null reviews stats or duration contributes 0. A non-null one contributes its own hash.
        int hashInt = HashCombiner.combineHash(this.length, ((duration == null ? 0 : duration.hashCode()) + ((this.difficultyLevel.hashCode() + ((this.sportType.hashCode() + ((combine + (routeReviewsStatsUiModel == null ? 0 : routeReviewsStatsUiModel.hashCode())) * 31)) * 31)) * 31)) * 31, 31);
        String str = this.imageUrl;
        // The status is added last without a further multiply. A null image URL adds 0.
        return this.status.hashCode() + ((hashInt + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "FavoriteUiModel(id=" + this.id + ", title=" + this.title + ", reviewsStats=" + this.reviewsStats + ", sportType=" + this.sportType + ", difficultyLevel=" + this.difficultyLevel + ", duration=" + this.duration + ", length=" + this.length + ", imageUrl=" + this.imageUrl + ", status=" + this.status + ")";
    }
}
