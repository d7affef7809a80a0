/*
 * Gives access to the single GeocodingMapboxDtoSerializer instance used for this type.
 */
package geocoding;

import kotlinx.serialization.KSerializer;

public final class GeocodingMapboxDtoCompanion {
    public final KSerializer serializer() {
        return GeocodingMapboxDtoSerializer.INSTANCE;
    }
}
