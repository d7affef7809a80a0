/*
 * Implements RouteListener with empty bodies, so route selection and closing record nothing.
 */
package tracking2;

import routing.Proximity;
import routing.RouteListener;
import routing.RouteScreen;

public final class NoOpTracker implements RouteListener {
    @Override
    public final void onClose() {
    }

    @Override
    public final void onRouteSelected(Proximity proximity, RouteScreen from) {
    }
}
