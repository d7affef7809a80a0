/*
 * Sends the favorites screen-viewed event, with no properties, each time onAction fires, through
 * the shared AmplitudeTracker.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.analytics2.AmplitudeTracker;
import util.callback.ActionListener;

public final class FavoritesAnalytics implements ActionListener {

    public final AmplitudeTracker client;

    public FavoritesAnalytics(AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public void onAction() {
        this.client.trackEvent("Favorites Screen Viewed");
    }
}
