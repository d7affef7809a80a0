/*
 * Logs a FAVORITES screen view through the shared AnalyticsClient each time onAction is called.
 */
package tracking2;

import app.batch.AnalyticsClient;
import app.batch.ScreenType;
import util.callback.ActionListener;

public final class FavoritesTracker implements ActionListener {
    public final AnalyticsClient client;

    public FavoritesTracker(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public final void onAction() {
        client.logScreenView(ScreenType.FAVORITES);
    }
}
