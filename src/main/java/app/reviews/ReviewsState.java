package app.reviews;

import route.RouteReviewsStatsUiModel;

public final class ReviewsState implements ReviewsMarker {
    public final g80.b_2 reviews;
    public final RouteReviewsStatsUiModel stats;

    public ReviewsState(RouteReviewsStatsUiModel routeReviewsStatsUiModel, g80.b_2 reviews) {
        // Unlike reviews, stats is stored without being passed to ak.h_2.C.
        ak.h_2.C(reviews, "reviews");
        this.stats = routeReviewsStatsUiModel;
        this.reviews = reviews;
    }
}
