/*
 * Encodes and decodes PutFirstnameDto through the shared INSTANCE, using a descriptor with one
 * required string element. deserialize loops over the element indexes from the decoder, reads the
 * string at index 0 and records bit 1. The DTO's masked constructor then throws if that bit is
 * missing. serialize writes the string every time, and both directions use the plain string
 * element calls, so null is not part of this format.
 */
package account.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PutFirstnameDtoSerializer implements GeneratedSerializer {
    public static final PutFirstnameDtoSerializer INSTANCE = new PutFirstnameDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.profile.PutFirstnameDto", INSTANCE, 1);
        // The serial name is firstname and the element is not optional, so input without it ends
        // in a missing-field exception from the DTO constructor.
        serialClassDesc.addElement("firstname", false);
        descriptor = serialClassDesc;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        int reading = 1;
        String firstname = null;
        int seen = 0;
        // The loop runs until the decoder returns -1 for the end of the structure, and any index
        // other than 0 raises UnknownFieldException.
        while (reading != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // decodeStringElement yields a non-null string; a repeated key overwrites the
                // earlier value.
                firstname = composite.decodeStringElement(desc, 0);
                seen |= 1;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // seen is 0 or 1 here, and 0 makes the constructor throw.
        return new PutFirstnameDto(seen, firstname);
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        PutFirstnameDto putFirstnameDto = (PutFirstnameDto) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(putFirstnameDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, putFirstnameDto.firstname);
        composite.endStructure(desc);
    }
}
