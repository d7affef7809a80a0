/*
 * Encodes and decodes Location3 as a two-element structure of doubles named latitude and
 * longitude. The static block builds the single instance and its descriptor together. deserialize
 * reads elements by reported index into local doubles and a seen-mask, then passes all three to
 * the Location3 mask constructor, which throws if either coordinate was absent. serialize writes
 * latitude and then longitude under indices 0 and 1.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LocationSerializer implements GeneratedSerializer {
    public static final LocationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    static {
        LocationSerializer locationSerializer = new LocationSerializer();
        INSTANCE = locationSerializer;
        // Element order here fixes the indices: 0 is latitude and 1 is longitude, and both are
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.GetCatalogDto.Filters.Location", locationSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("latitude", false);
        pluginGeneratedSerialDescriptor.addElement("longitude", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        boolean z = true;
        // The 0.0 defaults are only placeholders; a missing coordinate is caught by the mask, so
        // it never silently becomes 0.0.
        double d = 0.0d;
        double d2 = 0.0d;
        int i = 0;
        while (z) {
            // For input holding only latitude, the loop ends with i = 1 and the constructor
            // throws; with both coordinates present, i = 3.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                d = beginStructure.decodeDoubleElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                d2 = beginStructure.decodeDoubleElement(descriptor2, 1);
                i |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new Location3(i, d, d2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Location3 location3 = (Location3) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(location3, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        CompositeEncoder encoderImpl = beginStructure;
        // Uses the descriptor's indices, so a format that writes keys sees latitude and longitude.
        encoderImpl.encodeDoubleElement(descriptor2, 0, location3.latitude);
        encoderImpl.encodeDoubleElement(descriptor2, 1, location3.longitude);
        beginStructure.endStructure(descriptor2);
    }
}
