/*
 * Serializable record for one geocoding feature: an id, a place name, a list of place types, a
 * bounding box and a center point. Each of these is optional and is null when absent from the
 * input. GeocodingMapboxFeaturesDtoSerializer builds the record through the mask constructor,
 * where bit k of the mask says whether field k arrived, and reads its fields back when encoding.
 */
package geocoding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import coordinates.CoordinatesSerializer;

import java.util.List;

@Serializable
public final class GeocodingMapboxFeaturesDto {
    public static final GeocodingMapboxFeaturesDtoCompanion Companion;
    public static final KSerializer[] childSerializers;
    public final String id;
    public final String placeName;
    public final List<String> placeTypes;
    public final BoundingBoxDto bbox;
    public final LatLngDto center;

    static {
        Companion = new GeocodingMapboxFeaturesDtoCompanion();
        // Indexed like the serialized elements: the two string slots are null because the
        // serializer uses StringSerializer for them directly, and bbox and center each get a
        // CoordinatesSerializer built with a different argument.
        childSerializers = new KSerializer[] { null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new CoordinatesSerializer(0), new CoordinatesSerializer(2) };
    }

    // Each bit of the mask tells whether the matching field was present in the input.
    public GeocodingMapboxFeaturesDto(final int n, final String id, final String placeName, final List placeTypes, final BoundingBoxDto bbox, final LatLngDto center) {
        // Example: a mask of 17 (bits 0x1 and 0x10) keeps id and center and sets placeName,
        // placeTypes and bbox to null, whatever values were passed.
        if ((n & 0x1) == 0x0) {
            this.id = null;
        }
        else {
            this.id = id;
        }
        if ((n & 0x2) == 0x0) {
            this.placeName = null;
        }
        else {
            this.placeName = placeName;
        }
        if ((n & 0x4) == 0x0) {
            this.placeTypes = null;
        }
        else {
            this.placeTypes = placeTypes;
        }
        if ((n & 0x8) == 0x0) {
            this.bbox = null;
        }
        else {
            this.bbox = bbox;
        }
        if ((n & 0x10) == 0x0) {
            this.center = null;
        }
        else {
            this.center = center;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeocodingMapboxFeaturesDto)) {
            return false;
        }
        final GeocodingMapboxFeaturesDto geocodingMapboxFeaturesDto = (GeocodingMapboxFeaturesDto)o;
        // All five fields are compared with null-safe equality, so two records are equal when each
        // pair of fields is either both null or equal.
        return Intrinsics.areEqual(this.id, geocodingMapboxFeaturesDto.id) && Intrinsics.areEqual(this.placeName, geocodingMapboxFeaturesDto.placeName) && Intrinsics.areEqual(this.placeTypes, geocodingMapboxFeaturesDto.placeTypes) && Intrinsics.areEqual(this.bbox, geocodingMapboxFeaturesDto.bbox) && Intrinsics.areEqual(this.center, geocodingMapboxFeaturesDto.center);
    }

    @Override
    public final int hashCode() {
        final String id = this.id;
        int hashCode = 0;
        int n;
        if (id == null) {
            n = 0;
        }
        else {
            n = id.hashCode();
        }
        final String placeName = this.placeName;
        int n2;
        if (placeName == null) {
            n2 = 0;
        }
        else {
            n2 = placeName.hashCode();
        }
        final List placeTypes = this.placeTypes;
        int hashCode2;
        if (placeTypes == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = placeTypes.hashCode();
        }
        final BoundingBoxDto bbox = this.bbox;
        int hashCode3;
        if (bbox == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = bbox.hashCode();
        }
        final LatLngDto center = this.center;
        if (center != null) {
            hashCode = center.hashCode();
        }
        // Null fields count as 0 in the base-31 combination; for example, id "a" (hash 97) with
        // every other field null gives 97 * 31^4 = 89581537.
        return ((((n * 31 + n2) * 31 + hashCode2) * 31 + hashCode3) * 31) + hashCode;
    }

    @Override
    public final String toString() {
        // Prints every field, showing null for those that were absent.
        return "GeocodingMapboxFeaturesDto(id=" + this.id + ", placeName=" + this.placeName + ", placeTypes=" + this.placeTypes + ", bbox=" + this.bbox + ", center=" + this.center + ')';
    }
}
