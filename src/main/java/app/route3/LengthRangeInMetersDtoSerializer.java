/*
 * Converts LengthRangeInMetersDto to and from kotlinx.serialization encoders and decoders. A
 * static descriptor lists the elements min and max in index order. deserialize walks whatever
 * indices the decoder reports, records which ones it has seen in a bit mask, and hands the mask to
 * the DTO constructor, which rejects incomplete input. serialize writes both elements in index
 * order and passes max through the nullable path even when it is null.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LengthRangeInMetersDtoSerializer implements GeneratedSerializer {
    public static final LengthRangeInMetersDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    static {
        LengthRangeInMetersDtoSerializer lengthRangeInMetersDtoSerializer = new LengthRangeInMetersDtoSerializer();
        INSTANCE = lengthRangeInMetersDtoSerializer;
        // Both elements are added as non-optional, so each must appear in the input; max may still
        // carry a null value.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.GetCatalogDto.Filters.LengthRangeInMetersDto", lengthRangeInMetersDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("min", false);
        pluginGeneratedSerialDescriptor.addElement("max", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Index order here must match the descriptor: an int for min, then a nullable int for max.
        return new KSerializer[]{intSerializer, BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        boolean z = true;
        int i = 0;
        Integer num = null;
        int i2 = 0;
        while (z) {
            // Index -1 ends the structure. Indices 0 and 1 map to min and max and set bits 1 and
            // 2, so reading both gives a mask of 3. Any other index throws, and a repeated key
            // overwrites the earlier value.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                i2 = beginStructure.decodeIntElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                num = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, num);
                i |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The constructor, not this method, turns a missing element into an error.
        return new LengthRangeInMetersDto(i, i2, num);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LengthRangeInMetersDto lengthRangeInMetersDto = (LengthRangeInMetersDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(lengthRangeInMetersDto, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeIntElement(descriptor2, 0, lengthRangeInMetersDto.min);
        beginStructure.encodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, lengthRangeInMetersDto.max);
        beginStructure.endStructure(descriptor2);
    }
}
