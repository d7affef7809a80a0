/*
 * Converts CreationsDto to and from a format as a structure with one element, creations, which
 * holds a list of CreationDto objects. deserialize loops until the decoder signals the end and
 * sets bit 0 when the list is read. It passes the mask to the constructor, which rejects input
 * that lacks the key. serialize always writes the list.
 */
package creation.dto;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CreationsDtoSerializer implements GeneratedSerializer {
    public static final CreationsDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    public final void b() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the list serializer held by CreationsDto, so both directions share one instance.
        return new KSerializer[]{CreationsDto.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        KSerializer[] serializers = CreationsDto.childSerializers;
        // A byte is enough because only bit 0 is used. When the creations key is missing, the mask
        // stays 0 and the constructor throws.
        byte bitMask = 0;
        int reading = 1;
        List creations = null;
        dec.decodeSequentially();

        while(reading != 0) {
            // Reads indices until -1, the end marker; any index other than 0 throws
            // UnknownFieldException.
            int index = dec.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    bitMask |= 1;
                    creations = (List)dec.decodeSerializableElement(desc, 0, serializers[0], creations);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        dec.endStructure(desc);
        return new CreationsDto(bitMask, creations);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        CreationsDto value = (CreationsDto) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // The list is written unconditionally, even when it is empty, since the element is
        // required.
        output.encodeSerializableElement(desc, 0, CreationsDto.childSerializers[0], value.creations);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        CreationsDtoSerializer serializer = new CreationsDtoSerializer();
        INSTANCE = serializer;
        // Declares one non-optional element at index 0, matching the bit the constructor checks.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.creation.CreationsDto", serializer, 1);
        desc.addElement("creations", false);
        descriptor = desc;
    }
}
