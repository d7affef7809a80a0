/*
 * Returns the single GeocodingMapboxFeaturesDtoSerializer instance that handles this record type.
 */
package geocoding;

import kotlinx.serialization.KSerializer;

public final class GeocodingMapboxFeaturesDtoCompanion {
    public final KSerializer serializer() {
        return GeocodingMapboxFeaturesDtoSerializer.INSTANCE;
    }
}
