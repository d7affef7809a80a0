/*
 * Serializable wrapper around a list of feature records; GeocodingMapboxDtoSerializer encodes and
 * decodes it and builds it through the mask constructor.
 */
package geocoding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@Serializable
public final class GeocodingMapboxDto {
    public static final GeocodingMapboxDtoCompanion Companion;
    public static final KSerializer[] childSerializers;
    public final ArrayList<GeocodingMapboxFeaturesDto> features;

    static {
        Companion = new GeocodingMapboxDtoCompanion();
        // One list serializer for the features, shared with GeocodingMapboxDtoSerializer, which
        // uses it at index 0 for both reading and writing.
        childSerializers = new KSerializer[] { new ArrayListSerializer(GeocodingMapboxFeaturesDtoSerializer.INSTANCE) };
    }

    // Bit 0 of the mask tells whether features was present in the input.
    public GeocodingMapboxDto(final int n, final ArrayList features) {
        // With bit 0 clear, the passed list is ignored and a new empty list is used, so a mask of
        // 0 yields features=[].
        if ((n & 0x1) == 0x0) {
            this.features = new ArrayList();
        }
        else {
            this.features = features;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof GeocodingMapboxDto && Intrinsics.areEqual(this.features, ((GeocodingMapboxDto)o).features));
    }

    @Override
    public final int hashCode() {
        return this.features.hashCode();
    }

    @Override
    public final String toString() {
        return "GeocodingMapboxDto(features=" + this.features + ')';
    }
}
