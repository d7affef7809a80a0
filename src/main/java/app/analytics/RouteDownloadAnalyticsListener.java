/*
 * Reports each downloaded route to Adjust. Every download sends a first-download event and then a
 * repeat download event. The route details are null-checked but not sent.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.auth3.LoginCallbackHandler;
import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedSportType;
import tracking.AnalyticsEvent;

public final class RouteDownloadAnalyticsListener implements LoginCallbackHandler {
    public final AdjustEventTracker store;

    public RouteDownloadAnalyticsListener(AdjustEventTracker store) {
        this.store = store;
    }

    @Override
    public final void onLoginResult(String routeId, String routeTitle, DownloadedSportType sportType, DifficultyLevel difficultyLevel) {
        // routeId may be null, but the title, sport and difficulty must be non-null, otherwise the
        // call throws before any event is sent.
        Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficultyLevel, "difficultyLevel");

        // Both events are sent on every download, first-time event first.
        AdjustEventTracker.trackEvent(AnalyticsEvent.FIRST_ROUTE_DOWNLOAD);
        AdjustEventTracker.trackEvent(AnalyticsEvent.ROUTE_DOWNLOAD);
    }
}
