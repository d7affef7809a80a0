package app.location4;

import com.mapbox.maps.plugin.locationcomponent.LocationConsumer;

/**
 * The one compass listener a CompassLocationProvider shares between its consumers: each heading
 * from the sensors goes to every registered consumer as the puck's bearing.
 */
public final class CompassListener {
    public final CompassLocationProvider provider;

    public CompassListener(CompassLocationProvider provider) {
        this.provider = provider;
    }

    public void onCompassChanged(double heading) {
        for (LocationConsumer consumer : provider.consumers) {
            consumer.onBearingUpdated(new double[] {heading}, null);
        }
    }
}
