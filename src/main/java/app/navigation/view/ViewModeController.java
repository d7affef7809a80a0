/*
 * Contract for a navigation view that switches ViewMode, shows routes for one sport type, moves
 * its camera to a coordinate and shows or hides itself.
 */
package app.navigation.view;

import java.util.ArrayList;

import app.routes.model.SportType;

public interface ViewModeController {

    void setViewMode(final ViewMode viewMode);
    void refresh();

    void showRoutes(SportType sportType, ArrayList routeActivities, ArrayList subRoutes, ArrayList liveWatches);

    void moveCameraTo(double lat, double longi);

    void show();
    void hide();
}
