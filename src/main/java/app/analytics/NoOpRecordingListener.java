/*
 * Route listener that reports nothing: selecting a route only null-checks the screen, and closing
 * does nothing.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import routing.Proximity;
import routing.RouteListener;
import routing.RouteScreen;

public final class NoOpRecordingListener implements RouteListener {
    public NoOpRecordingListener() {
    }

    @Override
    public final void onRouteSelected(Proximity proximity, RouteScreen screen) {
        Intrinsics.checkNotNullParameter(screen, "from");
    }

    @Override
    public final void onClose() {
    }
}
