/*
 * Converts DurationRangeDto values to and from a two-element structure that holds a required min
 * period and a nullable max period. One shared INSTANCE owns DESCRIPTOR, which names the elements.
 * deserialize walks the element indices the decoder reports, records each element it sees in a bit
 * mask, and passes the values and the mask to the DurationRangeDto constructor. serialize writes
 * both elements in index order.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer;

/**
 * Serializer for DurationRangeDto: min at index 0 and max at index 1, both using DateTimePeriodIso8601Serializer.
 */
public final class DurationRangeDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before DESCRIPTOR, so the static block below, which passes INSTANCE
     * into the descriptor, runs after INSTANCE is set. If INSTANCE were moved below the block, the
     * descriptor would receive null.
     */
    public static final DurationRangeDtoSerializer INSTANCE = new DurationRangeDtoSerializer();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The element count 2 must match the number of addElement calls. The order of those calls
        // fixes indices 0 and 1, which deserialize, serialize and childSerializers all use. Both
        // elements are marked non-optional here.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                "com.torrodex.outdoor.api.dto.route.GetCatalogDto.Filters.DurationRangeDto", INSTANCE, 2);
        descriptor.addElement("min", false);
        descriptor.addElement("max", false);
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
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        DateTimePeriod min = null;
        // reading is a loop flag. It drops to 0 only when the decoder returns -1, meaning no
        // elements are left.
        int reading = 1;
        DateTimePeriod max = null;
        // bitMask gets one bit per decoded element: 1 for min and 2 for max. A body that holds
        // only min leaves it at 1, and the constructor receives that value.
        int bitMask = 0;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // max goes through the nullable decode call, so an explicit null in the input
                    // is stored as null. The current max is passed back in as the previous value,
                    // so a repeated max overwrites this local.
                    max = (DateTimePeriod) composite.decodeNullableSerializableElement(descriptor, 1, DateTimePeriodIso8601Serializer.INSTANCE, max);
                    bitMask |= 2;
                    continue;
                }
                min = (DateTimePeriod) composite.decodeSerializableElement(descriptor, 0, DateTimePeriodIso8601Serializer.INSTANCE, min);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.endStructure(descriptor);
        return new DurationRangeDto(bitMask, min, max);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        serializers[0] = DateTimePeriodIso8601Serializer.INSTANCE;
        // Index 1 is wrapped with getNullable to match the nullable read and write of max. Index 0
        // stays plain, matching the non-nullable calls used for min.
        serializers[1] = BuiltinSerializersKt.getNullable(serializers[0]);
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        DurationRangeDto value = (DurationRangeDto) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        DateTimePeriodIso8601Serializer durationSerializer = DateTimePeriodIso8601Serializer.INSTANCE;
        CompositeEncoder output = composite;
        output.encodeSerializableElement(descriptor, 0, durationSerializer, value.min);
        // max is always passed to the nullable encode call, so a null max reaches the format as
        // null rather than being skipped here.
        output.encodeNullableSerializableElement(descriptor, 1, durationSerializer, value.max);
        composite.endStructure(descriptor);
    }
}
