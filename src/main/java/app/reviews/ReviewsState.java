/*
 * Review state that carries a list of reviews, which must not be null, together with their stats.
 */
package app.reviews;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

import route.RouteReviewsStatsUiModel;

public final class ReviewsState implements ReviewsMarker {
    public final ImmutableList reviews;
    public final RouteReviewsStatsUiModel stats;

    public ReviewsState(RouteReviewsStatsUiModel routeReviewsStatsUiModel, ImmutableList reviews) {
        // Unlike reviews, stats is stored without being passed to Intrinsics.checkNotNullParameter.
        Intrinsics.checkNotNullParameter(reviews, "reviews");
        this.stats = routeReviewsStatsUiModel;
        // reviews is typed as ImmutableList, so callers cannot change the stored list through this
        // field.
        this.reviews = reviews;
    }
}
