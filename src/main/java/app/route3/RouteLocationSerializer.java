/*
 * Reads and writes Location as a two-element structure of doubles, with latitude at index 0 and
 * longitude at index 1. deserialize gathers the coordinates, in any order the decoder gives them,
 * together with a bit mask, and passes them to the Location constructor, which throws if either
 * coordinate is missing. serialize writes both coordinates in index order.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;

public final class RouteLocationSerializer implements GeneratedSerializer {
    public static final RouteLocationSerializer INSTANCE = new RouteLocationSerializer();
    /**
     * The static block builds this around INSTANCE, so INSTANCE is declared first.
     */
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The count 2 matches the two addElement calls, and both coordinates are non-optional.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.RouteDto.Location", INSTANCE, 2);
        descriptor.addElement("latitude", false);
        descriptor.addElement("longitude", false);
        DESCRIPTOR = descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = RouteLocationSerializer.DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        // Coordinates start at 0.0, but a missing one never reaches a Location, because the
        // constructor requires bitMask 3.
        int bitMask = 0;
        double latitude = 0.0;
        double longitude = 0.0;
        int reading = 1;
        while (reading != 0) {
            // Index 0 sets bit 1 and index 1 sets bit 2. -1 ends the loop and any other index
            // throws UnknownFieldException. A repeated coordinate overwrites the earlier value.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    longitude = composite.decodeDoubleElement(descriptor, 1);
                    bitMask |= 2;
                    continue;
                }
                latitude = composite.decodeDoubleElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.endStructure(descriptor);
        // Example: input with only latitude gives bitMask 1, so the Location constructor throws
        // the missing-field exception for longitude.
        return new Location(bitMask, latitude, longitude);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        serializers[0] = DoubleSerializer.INSTANCE;
        // Both slots share the same DoubleSerializer instance, since both elements are non-null
        // doubles.
        serializers[1] = serializers[0];
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        Location value = (Location) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = RouteLocationSerializer.DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        CompositeEncoder output = composite;
        // Coordinates are written as primitive doubles, so no null handling is involved.
        output.encodeDoubleElement(descriptor, 0, value.latitude);
        output.encodeDoubleElement(descriptor, 1, value.longitude);
        composite.endStructure(descriptor);
    }
}
