/*
 * Logs a HOME screen view whenever a view mode is set, whatever the mode, and forwards camera
 * target coordinates to Batch as a user location; the other view callbacks do nothing.
 */
package tracking2;

import android.location.Location;
import app.batch.AnalyticsClient;
import app.batch.ScreenType;
import com.batch.android.Batch;
import app.navigation.view.ViewMode;
import app.navigation.view.ViewModeController;
import app.routes.model.SportType;

import java.util.ArrayList;

public final class HomeLocationTracker implements ViewModeController {
    public final AnalyticsClient client;

    public HomeLocationTracker(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public final void setViewMode(ViewMode viewMode) {
        client.logScreenView(ScreenType.HOME);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void showRoutes(SportType sportType, ArrayList failures, ArrayList unpinnedRoutes, ArrayList otherRoutes) {
    }

    /**
     * The Location gets a null provider and only latitude and longitude; it is built even when
     * client.enabled is false, but logged and sent only when it is true.
     */
    @Override
    public final void moveCameraTo(double lat, double lon) {
        Location location = new Location((String) null);
        location.setLatitude(lat);
        location.setLongitude(lon);
        if (client.enabled) {
            timber.log.Timber.d("Send Location: " + location);
            Batch.User.trackLocation(location);
        }
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }
}
