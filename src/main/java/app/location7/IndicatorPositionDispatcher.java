/*
 * Routes a Mapbox indicator-position callback to one of three receivers, chosen by an integer
 * kind, so one listener class can serve several owners. Kind 0 converts the point to a LatLng and
 * passes it to the controller's onIndicatorPositionChanged function. Kind 1, and every other kind,
 * hands the raw point to a static method of the location plugin or of the follow-puck viewport
 * state.
 */
package app.location7;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportStateImpl;

import app.location.utils.LatLngConversions;
import app.map.search.LatLng;
import kotlin.jvm.internal.Intrinsics;

public final class IndicatorPositionDispatcher implements OnIndicatorPositionChangedListener {
  /**
   * Picks the branch in onIndicatorPositionChanged: 0, 1, or any other value for the default case.
   */
  public final int kind;
  /**
   * Must be of the type that kind expects, or the cast throws ClassCastException when the callback
   * fires.
   */
  public final Object target;

  public IndicatorPositionDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public void onIndicatorPositionChanged(final Point point) {
    switch(this.kind) {
      case 0:
        LocationComponentController controller = (LocationComponentController)this.target;
        Intrinsics.checkNotNullParameter(point, "it");
        LatLng latLng = LatLngConversions.toLatLng(point);
        controller.onIndicatorPositionChanged.invoke(latLng);
        break;
      case 1:
        LocationComponentPluginImpl.d((LocationComponentPluginImpl)this.target, point);
        break;
      // Catches every kind other than 0 and 1, for example 2 or -5.
      default:
        FollowPuckViewportStateImpl.a((FollowPuckViewportStateImpl)this.target, point);

    }
  }
}
