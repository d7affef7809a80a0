/*
 * Converts LocationDto to and from kotlinx.serialization formats through a single INSTANCE and a
 * descriptor built once in the static block. deserialize collects up to three nullable strings by
 * element index, plus a mask of those seen, and hands both to the LocationDto constructor.
 * serialize writes each field only when it is non-null or the encoder asks for defaults. The
 * indices 0 to 2 tie together the descriptor, childSerializers, the decode switch, the encode
 * calls and the mask bits.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


public final class LocationDtoSerializer implements GeneratedSerializer {
    public static final LocationDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        LocationDtoSerializer result = new LocationDtoSerializer();
        INSTANCE = result;
        // All three elements are added as optional, so decoding never fails for a missing field.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.LocationDto", result, 3);
        generatedDescriptor.addElement("city", true);
        generatedDescriptor.addElement("postal_code", true);
        generatedDescriptor.addElement("address", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * LocationDto has no type parameters, so no serializers are supplied.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = LocationDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        String address = null;
        String postalCode = null;
        String city = null;
        // Bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
        // The loop ends on index -1, and an index outside 0-2 throws UnknownFieldException. Fields never read
        // stay null and leave their mask bit unset.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case 0:
                    // Example: input with city set and address given as null yields seen = 1 | 4 =
                    // 5, so address is null yet counted as seen, and postalCode stays null with
                    // its bit unset.
                    city = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, city);
                    seen |= 1;
                    continue;
                case 1:
                    postalCode = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, postalCode);
                    seen |= 2;
                    continue;
                case 2:
                    address = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, address);
                    seen |= 4;
                    continue;
            }
            if (index == -1) {
                reading = false;
                continue;
            }
            throw new UnknownFieldException(index);
        }
        composite.endStructure(descriptor);
        // The mask goes along so that the constructor can set unseen fields to null.
        return new LocationDto(seen, city, postalCode, address);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All three entries are nullable string serializers in element order, matching the
        // nullable decode calls above.
        KSerializer[] result = new KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
        return result;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LocationDto location = (LocationDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The cast precedes the null check, so a value of another type throws ClassCastException
        // before the check runs.
        Intrinsics.checkNotNullParameter(location, "value");
        PluginGeneratedSerialDescriptor descriptor = LocationDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Optional fields are written only when set or when defaults must be encoded
        if (composite.shouldEncodeElementDefault(descriptor, 0) || location.city != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, location.city);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || location.postalCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, location.postalCode);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || location.address != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, location.address);
        }
        composite.endStructure(descriptor);
    }
}
