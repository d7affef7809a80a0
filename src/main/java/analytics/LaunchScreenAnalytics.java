/*
 * Sends the launch-screen and external-GPS events through the shared AmplitudeTracker from
 * RouteListener callbacks. onRouteSelected labels both enum arguments through ordinal switches
 * before sending, so an unexpected ordinal throws and no event goes out.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.annotation.NonNull;
import kotlin.NoWhenBranchMatchedException;

import app.analytics2.AmplitudeTracker;
import routing.Proximity;
import routing.RouteListener;
import routing.RouteScreen;

import kotlin.collections.MapsKt;

public final class LaunchScreenAnalytics implements RouteListener {

    public final AmplitudeTracker client;

    public LaunchScreenAnalytics(AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public void onRouteSelected(@NonNull Proximity proximity, @NonNull RouteScreen from) {
        checkNotNullParameter(from, "from");
        client.trackEventWithMap("Launch Screen Viewed", MapsKt.mapOf(
                new Pair("context", getLabel(proximity)),
                new Pair("from", getLabel(from))
        ));
    }

    @Override
    public void onClose() {
        client.trackEvent("External GPS Launched");
    }

    /**
     * 0 gives "far" and 1 gives "near"; the mapping depends on the declaration order of Proximity.
     */
    private String getLabel(Proximity proximity) {
        switch (proximity.ordinal()) {
            case 0:
                return "far";
            case 1:
                return "near";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 0 gives "route preview" and 1 gives "route screen"; any other ordinal throws.
     */
    private String getLabel(RouteScreen screen) {
        switch (screen.ordinal()) {
            case 0:
                return "route preview";
            case 1:
                return "route screen";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
