/*
 * Converts IdValueModel to and from any kotlinx.serialization format as a structure of two string
 * elements. The static descriptor names the elements and fixes their indices, and
 * childSerializers, deserialize and serialize all rely on those indices. Decoding records each
 * element it sees in a bit mask and passes the mask to IdValueModel's mask constructor. Encoding
 * skips any field equal to the empty-string default, so a round trip restores an equal object.
 */
package app.parcel;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IdValueModelSerializer implements GeneratedSerializer {
    public static final IdValueModelSerializer INSTANCE = new IdValueModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.login.data.model.IdValueModel", INSTANCE, 2);
        // The true flag marks each element optional, which lets input lack either key; deserialize
        // then leaves that element's bit clear.
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("value", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor's element indices: index 0 is id and index 1 is value.
        KSerializer[] kSerializerArr = new KSerializer[]{stringSerializer, stringSerializer};
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        boolean reading = true;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String id = null;
        String value = null;
        int mask = 0;
        // Elements may arrive in any order or be absent. The loop ends only when the decoder
        // reports -1, and any index beyond 1 raises UnknownFieldException.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                value = input.decodeStringElement(desc, 1);
                mask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: input holding only "value" leaves mask at 2, so the built model gets id "" and
        // the decoded value.
        return new IdValueModel(mask, id, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IdValueModel idValueModel = (IdValueModel) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(idValueModel, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(desc, "serialDesc");
        boolean encodeIdDefault = output.shouldEncodeElementDefault(desc, 0);
        String id = idValueModel.id;
        // An empty id is the default, so it is written only if the format asks for defaults.
        // IdValueModel("", "x") therefore encodes just the value element.
        if (encodeIdDefault || !Intrinsics.areEqual(id, "")) {
            output.encodeStringElement(desc, 0, id);
        }
        boolean encodeValueDefault = output.shouldEncodeElementDefault(desc, 1);
        String value = idValueModel.value;
        if (encodeValueDefault || !Intrinsics.areEqual(value, "")) {
            output.encodeStringElement(desc, 1, value);
        }
        output.endStructure(desc);
    }
}
