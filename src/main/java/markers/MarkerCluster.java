/*
 * Value that holds a map position and optional JSON properties; toFeature turns it into a Mapbox
 * GeoJSON point feature. Equality and hashing cover both fields, with null properties hashing as
 * 0.
 */
package markers;

import kotlin.jvm.internal.Intrinsics;
import app.location.utils.LatLngConversions;
import app.map.search.LatLng;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;

public final class MarkerCluster {
    public final LatLng latLng;
    public final JsonObject properties;

    public MarkerCluster(final LatLng latLng, final JsonObject properties) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.latLng = latLng;
        this.properties = properties;
    }

    public final Feature toFeature() {
        final LatLng latLng = this.latLng;
        final Point mapboxPoint = LatLngConversions.toMapboxPoint(latLng);
        JsonObject properties;
        // Null properties get a fresh object; otherwise the stored object itself receives the lat
        // and lng keys. This cluster's equals and hashCode then see those keys, and repeat calls
        // overwrite the same two keys.
        if ((properties = this.properties) == null) {
            properties = new JsonObject();
        }
        // The coordinates appear both as the point geometry and as lat and lng number properties
        // on the feature.
        properties.addProperty("lat", Double.valueOf(latLng.latitude));
        properties.addProperty("lng", Double.valueOf(latLng.longitude));
        final Feature fromGeometry = Feature.fromGeometry(mapboxPoint, properties);
        Intrinsics.checkNotNullExpressionValue(fromGeometry, "fromGeometry(...)");
        return fromGeometry;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarkerCluster)) {
            return false;
        }
        final MarkerCluster other = (MarkerCluster)o;
        return Intrinsics.areEqual(this.latLng, other.latLng) && Intrinsics.areEqual(this.properties, other.properties);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.latLng.hashCode();
        final JsonObject properties = this.properties;
        // Example: with null properties, the hash is latLng's hash times 31.
        return hashCode * 31 + ((properties == null) ? 0 : properties.hashCode());
    }

    @Override
    public final String toString() {
        return "MarkerCluster(latLng=" + this.latLng + ", properties=" + this.properties + ')';
    }
}
