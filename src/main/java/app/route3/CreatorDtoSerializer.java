/*
 * Converts CreatorDto to and from any kotlinx.serialization format through one shared INSTANCE and
 * a descriptor built once in the static block. deserialize reads elements by index into locals and
 * builds a bit mask of those it saw; the CreatorDto constructor then checks that the required
 * fields are present. serialize writes the elements in index order and skips null optional ones
 * unless the encoder asks for defaults. The element indices 0 to 4 tie together the descriptor,
 * childSerializers, the decode switch, the encode calls and the mask bits, so they must change
 * together.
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


public final class CreatorDtoSerializer implements GeneratedSerializer {
    public static final CreatorDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CreatorDtoSerializer result = new CreatorDtoSerializer();
        INSTANCE = result;
        // The second addElement argument marks firstname and avatar as optional, which matches the
        // bits 4 and 16 that the CreatorDto constructor treats as optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.CreatorDto", result, 5);
        generatedDescriptor.addElement("user_identifier", false);
        generatedDescriptor.addElement("tenant_id", false);
        generatedDescriptor.addElement("firstname", true);
        generatedDescriptor.addElement("biography", false);
        generatedDescriptor.addElement("avatar", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * CreatorDto has no type parameters, so the array is empty.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = CreatorDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        String avatar = null;
        String tenantId = null;
        String biography = null;
        String userIdentifier = null;
        String firstname = null;
        // Bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
        // Elements are taken in whatever order the decoder yields them. -1 ends the loop, any
        // other unknown index throws UnknownFieldException, and a repeated element overwrites the earlier value.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case 0:
                    userIdentifier = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    tenantId = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    // The earlier firstname is passed as the old value. An explicit null in the
                    // input still sets bit 4, so a present null and an absent field both end as
                    // null.
                    firstname = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, firstname);
                    seen |= 4;
                    continue;
                case 3:
                    biography = composite.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    avatar = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, avatar);
                    seen |= 16;
                    continue;
            }
            if (index == -1) {
                reading = false;
                continue;
            }
            throw new UnknownFieldException(index);
        }
        composite.endStructure(descriptor);
        // Example: input holding only user_identifier, tenant_id and biography gives seen = 1 | 2
        // | 8 = 11, which passes the constructor's check; dropping biography gives 3, and the
        // constructor throws.
        return new CreatorDto(seen, userIdentifier, tenantId, firstname, biography, avatar);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow element order 0 to 4, and the nullable wrappers at 2 and 4 match the
        // fields decoded with decodeNullableSerializableElement.
        return new KSerializer[] { stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException first.
        CreatorDto creator = (CreatorDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(creator, "value");
        PluginGeneratedSerialDescriptor descriptor = CreatorDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        CompositeEncoder elementEncoder = composite;
        // Required elements 0, 1 and 3 are written unconditionally, interleaved in index order
        // with the optional ones.
        elementEncoder.encodeStringElement(descriptor, 0, creator.userIdentifier);
        elementEncoder.encodeStringElement(descriptor, 1, creator.tenantId);
        // Optional fields are written only when set or when defaults must be encoded
        if (elementEncoder.shouldEncodeElementDefault(descriptor, 2) || creator.firstname != null) {
            elementEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, creator.firstname);
        }
        elementEncoder.encodeStringElement(descriptor, 3, creator.biography);
        if (elementEncoder.shouldEncodeElementDefault(descriptor, 4) || creator.avatar != null) {
            elementEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, creator.avatar);
        }
        composite.endStructure(descriptor);
    }
}
