package app.routes.model2;

import analytics.AppUtils;

import app.anr2.ButtonColorDefaults;

import app.compose.content.ReflectionFactory;

import app.util.HashCombiner;

import kotlin.time.Duration;

/**
 * Value type for a saved route. equals, hashCode and toString cover all ten fields.
 */
public final class FavoriteRoute {
    public final DifficultyLevel difficultyLevel;
    public final Duration duration;
    public final String id;
    public final String imageUrl;
    public final int length;
    public final RouteReviewsStats routeReviewsStats;
    public final SportType sportType;
    public final RouteStatus status;
    public final String title;
    public final long updateTime;

    public FavoriteRoute(String str, String str2, RouteReviewsStats routeReviewsStats, SportType sportType, DifficultyLevel difficultyLevel, Duration duration, int i, String str3, RouteStatus routeStatus, long j) {
        // Only id and title are checked for null. Other references may be null unless hashCode
        // dereferences them.
        AppUtils.checkNotNullParameter(str, "id");
        AppUtils.checkNotNullParameter(str2, "title");
        this.id = str;
        this.title = str2;
        this.routeReviewsStats = routeReviewsStats;
        this.sportType = sportType;
        this.difficultyLevel = difficultyLevel;
        this.duration = duration;
        this.length = i;
        this.imageUrl = str3;
        this.status = routeStatus;
        this.updateTime = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteRoute)) {
            return false;
        }
        FavoriteRoute favoriteRoute = (FavoriteRoute) obj;
        // Enums are compared by identity and nullable objects through equalsNullable. Primitives
        // are compared directly.
        if (!AppUtils.equalsNullable(this.id, favoriteRoute.id) || !AppUtils.equalsNullable(this.title, favoriteRoute.title) || !AppUtils.equalsNullable(this.routeReviewsStats, favoriteRoute.routeReviewsStats) || this.sportType != favoriteRoute.sportType || this.difficultyLevel != favoriteRoute.difficultyLevel || !AppUtils.equalsNullable(this.duration, favoriteRoute.duration) || this.length != favoriteRoute.length || !AppUtils.equalsNullable(this.imageUrl, favoriteRoute.imageUrl) || this.status != favoriteRoute.status || this.updateTime != favoriteRoute.updateTime) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Accumulates in field order as hash * 31 + field. A null routeReviewsStats adds 0, but
        // sportType and difficultyLevel must be non-null or this throws.
        int hashCode = (this.difficultyLevel.hashCode() + ((this.sportType.hashCode() + ((((this.routeReviewsStats == null ? 0 : this.routeReviewsStats.hashCode()) + HashCombiner.combine(this.title, this.id.hashCode() * 31, 31)) * 31)) * 31))) * 31;
        int i = 0;
        // A null duration contributes 0.
        if (this.duration != null) {
            i = this.duration.hashCode();
        }
        int x = ButtonColorDefaults.combineInt(this.length, (hashCode + i) * 31, 31);
        // status must be non-null here, while a null imageUrl contributes 0. updateTime is folded
        // by Long.hashCode.
        return Long.hashCode(this.updateTime) + ((this.status.hashCode() + ((x + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        return ReflectionFactory.appendAndBuild(new StringBuilder("FavoriteRoute(id=").append(this.id).append(", title=").append(this.title).append(", routeReviewsStats=").append(this.routeReviewsStats).append(", sportType=").append(this.sportType).append(", difficultyLevel=").append(this.difficultyLevel).append(", duration=").append(this.duration).append(", length=").append(this.length).append(", imageUrl=").append(this.imageUrl).append(", status=").append(this.status).append(", updateTime="), this.updateTime, ")");
    }
}
