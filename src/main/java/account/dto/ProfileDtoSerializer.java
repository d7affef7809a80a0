/*
 * Reads and writes ProfileDto with kotlinx.serialization through the shared INSTANCE, which
 * ProfileDtoCompanion returns. The static descriptor declares four optional elements. Their
 * indexes 0 to 3 tie together the decoding loop, the seen-bit mask, the constructor's argument
 * order and childSerializers. Decoding accepts any subset of the elements, including none, and
 * also accepts explicit nulls, while encoding skips null fields unless the encoder asks for
 * defaults. Adding or reordering an element means changing all of these places in step.
 */
package account.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ProfileDtoSerializer implements GeneratedSerializer {
    public static final ProfileDtoSerializer INSTANCE = new ProfileDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The order of the addElement calls fixes each element's index. true marks every element
        // optional, so an empty object decodes to a ProfileDto with all four fields null.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.profile.ProfileDto", INSTANCE, 4);
        serialClassDesc.addElement("firstname", true);
        serialClassDesc.addElement("member_since", true);
        serialClassDesc.addElement("avatar_url", true);
        serialClassDesc.addElement("biography", true);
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
        int seenFields;
        int updated;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
        // The boolean result is ignored, so every input goes through the index loop below.
        composite.decodeSequentially();
        String firstName = null;
        kotlinx.datetime.Instant memberSince = null;
        boolean reading = true;
        int seen = 0;
        String avatarUrl = null;
        String biography = null;
        // Reads until y returns -1, and unknown indices throw kotlinx.serialization.UnknownFieldException. The bits are firstname 1,
        // member_since 2, avatar_url 4 and biography 8. Input with only firstname and biography
        // gives seenFields 9.
        while (true) {
            if (!reading) {
                // seenFields is assigned only here, after the decoder signals the end, so it holds
                // the final mask.
                seenFields = seen;
                break;
            }
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Because decoding is nullable, an explicit null for firstname is stored as null
                // but still sets bit 1. In the resulting object this looks the same as the key
                // being absent.
                firstName = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, firstName);
                updated = seen | 1;
                seen = updated;
            } else if (index == 1) {
                // member_since is read with InstantIso8601Serializer, so it is expected as
                // ISO-8601 text. Malformed text fails inside that serializer and is not turned
                // into null here.
                memberSince = (kotlinx.datetime.Instant) composite.decodeNullableSerializableElement(desc, 1, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, memberSince);
                updated = seen | 2;
                seen = updated;
            } else if (index == 2) {
                avatarUrl = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, avatarUrl);
                updated = seen | 4;
                seen = updated;
            } else if (index == 3) {
                biography = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, biography);
                updated = seen | 8;
                seen = updated;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // An empty object reaches this line with seenFields 0, which gives all-null fields.
        return new ProfileDto(seenFields, firstName, memberSince, avatarUrl, biography);
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Each child is wrapped by getNullable, which matches the nullable element calls in
        // deserialize and serialize. The array order must follow the element indexes.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        ProfileDto profileDto = (ProfileDto) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileDto, "value");
        // Every element is optional, so a null field that this method leaves out still decodes
        // back to null, and null fields survive a round trip.
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
        // A non-null field is always written. A null one is written only when composite.shouldEncodeElementDefault(desc, i)
        // returns true. The same rule repeats for each element below.
        if (composite.shouldEncodeElementDefault(desc, 0) || profileDto.firstName != null) {
            composite.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, profileDto.firstName);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || profileDto.memberSince != null) {
            composite.encodeNullableSerializableElement(desc, 1, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, profileDto.memberSince);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || profileDto.avatarUrl != null) {
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, profileDto.avatarUrl);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || profileDto.biography != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, profileDto.biography);
        }
        composite.endStructure(desc);
    }
}
