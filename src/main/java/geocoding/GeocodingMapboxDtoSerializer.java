/*
 * Converts GeocodingMapboxDto to and from any kotlinx.serialization format through one optional
 * element, features. serialize opens a structure, writes the list unless it is empty and defaults
 * are skipped, and closes the structure. deserialize reads elements until the decoder reports the
 * end and records in a bit mask which ones arrived. It then passes that mask to the DTO
 * constructor, which fills in an empty list when features was absent.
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

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;


public final class GeocodingMapboxDtoSerializer implements GeneratedSerializer {
    public static final GeocodingMapboxDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new GeocodingMapboxDtoSerializer();
        // The descriptor has exactly one element; marking it optional lets input omit features
        // without a missing-field error.
        final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.example.trails.api.dto.mapbox.geocoding.GeocodingMapboxDto", GeocodingMapboxDtoSerializer.INSTANCE, 1);
        descriptor2.addElement("features", true);
        descriptor = descriptor2;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final GeocodingMapboxDto value = (GeocodingMapboxDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor descriptor = GeocodingMapboxDtoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        GeocodingMapboxDto.Companion.getClass();
        // The empty default list is only written when defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.features, new ArrayList())) {
            beginStructure.encodeSerializableElement(descriptor, 0, GeocodingMapboxDto.childSerializers[0], (Object)value.features);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return GeocodingMapboxDtoSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = GeocodingMapboxDtoSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = GeocodingMapboxDto.childSerializers;
        beginStructure.decodeSequentially();
        boolean b = true;
        ArrayList list = null;
        int n = 0;
        while (b) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (decodeElementIndex == -1) {
                b = false;
            }
            else {
                // Only index 0 is defined, so any other index from the decoder throws
                // UnknownFieldException.
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // The earlier list is passed as the old value, so a repeated features key is
                // handed the list decoded before it.
                list = (ArrayList)beginStructure.decodeSerializableElement(descriptor, 0, childSerializers[0], (Object)list);
                n |= 0x1;
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with no features key leaves n at 0 and list null, and the constructor
        // turns that into an empty list.
        return new GeocodingMapboxDto(n, list);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns a new array on each call, holding the same list serializer as the DTO's static
        // table.
        return new KSerializer[] { GeocodingMapboxDto.childSerializers[0] };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so there are none to report.
        return new KSerializer[0];
    }
}
