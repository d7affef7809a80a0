package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location7.LocationComponentController;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils;

/**
 * The location-providers role of EventReceiver (its kind 2): on each PROVIDERS_CHANGED broadcast the
 * controller checks the GPS provider again and re-applies its puck settings.
 */
public final class ProvidersChangedReceiver extends BroadcastReceiver {
    public final Object target;

    public ProvidersChangedReceiver(Object target) {
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((LocationComponentController) this.target).checkGpsEnabled();
        LocationComponentController controller = (LocationComponentController) this.target;
        controller.applyLocationSettings(LocationComponentUtils.getLocationComponent2(controller.mapView));
    }
}
