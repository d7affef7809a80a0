package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.auth3.LoginCallbackHandler;
import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedSportType;
import com.google.android.gms.common.i_2;
import tracking.AnalyticsEvent;

/**
 * Sends route download events through a login-callback interface.
 */
public final class RouteDownloadAnalyticsListener implements LoginCallbackHandler {
    public final i_2 store;

    public RouteDownloadAnalyticsListener(i_2 store) {
        this.store = store;
    }

    @Override
    public final void onLoginResult(String routeId, String routeTitle, DownloadedSportType sportType, DifficultyLevel difficultyLevel) {
        // routeId is not checked and may be null. The other three must be non-null before any
        // event is sent.
        Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficultyLevel, "difficultyLevel");

        // The FIRST_ event goes out before the regular one on every call.
        i_2.c(AnalyticsEvent.FIRST_ROUTE_DOWNLOAD);
        i_2.c(AnalyticsEvent.ROUTE_DOWNLOAD);
    }
}
