/*
 * Immutable value object for a favorite or downloaded route, with field-by-field equals, hashCode
 * and toString. Only id and title are checked for null in the constructor. Review stats, duration
 * and image URL may be null: equals compares them with null-safe areEqual, and hashCode counts
 * each as 0 when null.
 */
package app.routes.model2;
import kotlin.jvm.internal.Intrinsics;





import kotlinx.datetime.DateTimePeriod;

public final class FavoriteRoute {
    public final DifficultyLevel difficultyLevel;
    public final DateTimePeriod duration;
    public final String id;
    public final String imageUrl;
    public final int length;
    public final RouteReviewsStats routeReviewsStats;
    public final SportType sportType;
    public final RouteStatus status;
    public final String title;
    public final long updateTime;

    public FavoriteRoute(String str, String str2, RouteReviewsStats routeReviewsStats, SportType sportType, DifficultyLevel difficultyLevel, DateTimePeriod duration, int i, String str3, RouteStatus routeStatus, long j) {
        // Throws at once, naming the parameter, if id or title is null.
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "title");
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
        // Enum fields are compared by identity, nullable objects with null-safe areEqual, and
        // primitives with ==; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, favoriteRoute.id) || !Intrinsics.areEqual(this.title, favoriteRoute.title) || !Intrinsics.areEqual(this.routeReviewsStats, favoriteRoute.routeReviewsStats) || this.sportType != favoriteRoute.sportType || this.difficultyLevel != favoriteRoute.difficultyLevel || !Intrinsics.areEqual(this.duration, favoriteRoute.duration) || this.length != favoriteRoute.length || !Intrinsics.areEqual(this.imageUrl, favoriteRoute.imageUrl) || this.status != favoriteRoute.status || this.updateTime != favoriteRoute.updateTime) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields with the multiplier 31 in constructor order (id, title, review stats, sport
        // type, difficulty, then duration below), so equal routes hash alike; null review stats
        // add 0.
        int hashCode = (this.difficultyLevel.hashCode() + ((this.sportType.hashCode() + ((((this.routeReviewsStats == null ? 0 : this.routeReviewsStats.hashCode()) + ((this.id.hashCode() * 31) + (this.title).hashCode()) * 31) * 31)) * 31))) * 31;
        int i = 0;
        if (this.duration != null) {
            i = this.duration.hashCode();
        }
        // Integer.hashCode(length) is length itself, so a length of 1200 adds 1200 before the next
        // multiply.
        int x = (((hashCode + i) * 31) + Integer.hashCode(this.length)) * 31;
        // Adds image URL (0 if null), status and update time, with Long.hashCode folding the two
        // halves of the long.
        return Long.hashCode(this.updateTime) + ((this.status.hashCode() + ((x + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        // Lists every field in constructor order; null fields print as "null".
        return (new StringBuilder("FavoriteRoute(id=").append(this.id).append(", title=").append(this.title).append(", routeReviewsStats=").append(this.routeReviewsStats).append(", sportType=").append(this.sportType).append(", difficultyLevel=").append(this.difficultyLevel).append(", duration=").append(this.duration).append(", length=").append(this.length).append(", imageUrl=").append(this.imageUrl).append(", status=").append(this.status).append(", updateTime=")).append(this.updateTime).append(")").toString();
    }
}
