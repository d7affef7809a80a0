/*
 * Encodes and decodes GeocodingMapboxFeaturesDto through kotlinx.serialization as a structure of
 * five optional, nullable elements. The descriptor sets element indices 0 to 4 in field order, and
 * the same indices pick the serializer in the DTO's table and the bit in the presence mask.
 * serialize skips null fields unless the format asks for defaults. deserialize collects fields in
 * whatever order the decoder yields them, then hands the values and the mask to the DTO
 * constructor.
 */
package geocoding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;


public final class GeocodingMapboxFeaturesDtoSerializer implements GeneratedSerializer {
    public static final GeocodingMapboxFeaturesDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new GeocodingMapboxFeaturesDtoSerializer();
        // The serial names are the wire keys, so place_name and place_type map to placeName and
        // placeTypes; each element is optional, so a missing key is not an error.
        final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.example.trails.api.dto.mapbox.geocoding.GeocodingMapboxFeaturesDto", GeocodingMapboxFeaturesDtoSerializer.INSTANCE, 5);
        descriptor2.addElement("id", true);
        descriptor2.addElement("place_name", true);
        descriptor2.addElement("place_type", true);
        descriptor2.addElement("bbox", true);
        descriptor2.addElement("center", true);
        descriptor = descriptor2;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final GeocodingMapboxFeaturesDto value = (GeocodingMapboxFeaturesDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor descriptor = GeocodingMapboxFeaturesDtoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        GeocodingMapboxFeaturesDto.Companion.getClass();
        // Null is each field's default, so a null field is written only when the format encodes
        // defaults; for example, with only id set and defaults off, the output holds just the id
        // element.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            // Nullable encoding is used because the value written here can be null when defaults
            // are encoded.
            beginStructure.encodeNullableSerializableElement(descriptor, 0, (KSerializer) StringSerializer.INSTANCE, (Object)value.id);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.placeName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, (Object)value.placeName);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.placeTypes != null) {
            // Indexes 2, 3 and 4 reuse the DTO's static serializers, so reading and writing use
            // the same converters for the list and both coordinate fields.
            beginStructure.encodeNullableSerializableElement(descriptor, 2, GeocodingMapboxFeaturesDto.childSerializers[2], (Object)value.placeTypes);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.bbox != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, GeocodingMapboxFeaturesDto.childSerializers[3], (Object)value.bbox);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.center != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, GeocodingMapboxFeaturesDto.childSerializers[4], (Object)value.center);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return GeocodingMapboxFeaturesDtoSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = GeocodingMapboxFeaturesDtoSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = GeocodingMapboxFeaturesDto.childSerializers;
        beginStructure.decodeSequentially();
        // Every field starts null with an empty mask, which is what an element missing from the
        // input leaves behind.
        BoundingBoxDto boundingBoxDto = null;
        boolean b = true;
        List list = null;
        LatLngDto latLngDto = null;
        String id = null;
        String placeName = null;
        int n = 0;
        while (b) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal.
            if (decodeElementIndex == -1) {
                b = false;
            }
            else {
                if (decodeElementIndex == 0) {
                    // Each branch passes the previously decoded value back as the old value and
                    // sets the mask bit for its index, 0x1 through 0x10.
                    id = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, (KSerializer) StringSerializer.INSTANCE, (Object)id);
                    n |= 0x1;
                }
                else if (decodeElementIndex == 1) {
                    placeName = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, (Object)placeName);
                    n |= 0x2;
                }
                else if (decodeElementIndex == 2) {
                    list = (List)beginStructure.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], (Object)list);
                    n |= 0x4;
                }
                else if (decodeElementIndex == 3) {
                    boundingBoxDto = (BoundingBoxDto)beginStructure.decodeNullableSerializableElement(descriptor, 3, childSerializers[3], (Object)boundingBoxDto);
                    n |= 0x8;
                }
                else {
                    if (decodeElementIndex != 4) {
                        // Any index outside 0 to 4 is rejected with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    latLngDto = (LatLngDto)beginStructure.decodeNullableSerializableElement(descriptor, 4, childSerializers[4], (Object)latLngDto);
                    n |= 0x10;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with only place_name and center gives a mask of 0x2 | 0x10 = 18.
        return new GeocodingMapboxFeaturesDto(n, id, placeName, list, boundingBoxDto, latLngDto);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer[] childSerializers = GeocodingMapboxFeaturesDto.childSerializers;
        // Each element is wrapped as nullable, matching the nullable encode and decode calls
        // above, so an explicit null in the input decodes as null.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(childSerializers[2]), BuiltinSerializersKt.getNullable(childSerializers[3]), BuiltinSerializersKt.getNullable(childSerializers[4]) };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The record is not generic, so it has no type-parameter serializers.
        return new KSerializer[0];
    }
}
