/*
 * Adapts Mapbox location-consumer callbacks to the owning LocationComponentController by
 * forwarding only the latest value of each batch. Bearing arrays become a Double passed to
 * onBearingChanged, and point arrays become a LatLng passed to onPositionChanged. The two
 * animator-option callbacks only check their argument for null and apply nothing.
 */
package app.location7;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer;

import app.location.utils.LatLngConversions;
import kotlin.jvm.functions.Function1;
import app.map.search.LatLng;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateConsumer implements LocationConsumer {
  public final LocationComponentController owner;

  public LocationUpdateConsumer(LocationComponentController owner) {
    this.owner = owner;
  }

  @Override
  public void onBearingUpdated(final double[] bearing, Function1 options) {
    Intrinsics.checkNotNullParameter(bearing, "bearing");
    // Only the last element counts: {10.0, 45.0, 90.0} forwards 90.0. An empty array yields null,
    // so nothing is forwarded.
    Double lat = (bearing.length == 0) ? null : bearing[bearing.length - 1];
    if (lat != null) {
      double lon = lat;
      Function1 func = this.owner.onBearingChanged;
      func.invoke(lon);

    }
  }

  @Override
  public void onLocationUpdated(final Point[] p, Function1 options) {
    Intrinsics.checkNotNullParameter(p, "location");
    // Same rule for positions: the last point of the batch wins, and an empty batch is dropped.
    Point point = (p.length == 0) ? null : p[p.length - 1];
    if (point != null) {
      LatLng latLng =LatLngConversions.toLatLng(point);
      Function1 f = this.owner.onPositionChanged;

      f.invoke(latLng);
    }
  }

  @Override
  public void onPuckBearingAnimatorDefaultOptionsUpdated(final Function1 options) {
    // The options are checked for null and then ignored, so puck animator settings never reach the
    // controller.
    Intrinsics.checkNotNullParameter(options, "options");
  }

  @Override
  public void onPuckLocationAnimatorDefaultOptionsUpdated(final Function1 options) {
    Intrinsics.checkNotNullParameter(options, "options");
  }
}
