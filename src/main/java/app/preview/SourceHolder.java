/*
 * Wraps a route-review statistics UI model as a ComposableKey and stores it unchanged in a public
 * field.
 */
package app.preview;

import route.RouteReviewsStatsUiModel;

public final class SourceHolder implements ComposableKey {
    
    public final RouteReviewsStatsUiModel source;
    
    public SourceHolder(RouteReviewsStatsUiModel routeReviewsStatsUiModel) {
        this.source = routeReviewsStatsUiModel;
    }
}
