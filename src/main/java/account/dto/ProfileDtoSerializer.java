package account.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serializers.SerializerHelpers;
import util.AppUtils;

public final class ProfileDtoSerializer implements GeneratedSerializer {
    public static final ProfileDtoSerializer INSTANCE = new ProfileDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // All four elements pass true, and the constructor nulls any field whose bit is clear.
        // Every key may therefore be absent from the input.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.profile.ProfileDto", INSTANCE, 4);
        serialClassDesc.k("firstname", true);
        serialClassDesc.k("member_since", true);
        serialClassDesc.k("avatar_url", true);
        serialClassDesc.k("biography", true);
        descriptor = serialClassDesc;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b() {
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        int seenFields;
        int updated;
        AppUtils.requireNonNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.b(desc);
        composite.u();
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
                seenFields = seen;
                break;
            }
            int index = composite.y(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                firstName = (String) composite.B(desc, 0, StringSerializer.INSTANCE, firstName);
                updated = seen | 1;
                seen = updated;
            } else if (index == 1) {
                memberSince = (kotlinx.datetime.Instant) composite.B(desc, 1, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, memberSince);
                updated = seen | 2;
                seen = updated;
            } else if (index == 2) {
                avatarUrl = (String) composite.B(desc, 2, StringSerializer.INSTANCE, avatarUrl);
                updated = seen | 4;
                seen = updated;
            } else if (index == 3) {
                biography = (String) composite.B(desc, 3, StringSerializer.INSTANCE, biography);
                updated = seen | 8;
                seen = updated;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        // c is called only after the loop, once every present element has been read.
        composite.c(desc);
        return new ProfileDto(seenFields, firstName, memberSince, avatarUrl, biography);
    }

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        // The order must match descriptor indices 0 to 3, and every element is nullable.
        return new kotlinx.serialization.KSerializer[]{SerializerHelpers.nullable(StringSerializer.INSTANCE), SerializerHelpers.nullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE), SerializerHelpers.nullable(StringSerializer.INSTANCE), SerializerHelpers.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public void e(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        AppUtils.requireNonNullParameter(encoder, "encoder");
        ProfileDto profileDto = (ProfileDto) obj;
        AppUtils.requireNonNullParameter(profileDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.b(desc);
        // A non-null field is always written. A null one is written only when composite.n(desc)
        // returns true. The same rule repeats for each element below.
        if (composite.n(desc) || profileDto.firstName != null) {
            composite.o(desc, 0, StringSerializer.INSTANCE, profileDto.firstName);
        }
        if (composite.n(desc) || profileDto.memberSince != null) {
            composite.o(desc, 1, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, profileDto.memberSince);
        }
        if (composite.n(desc) || profileDto.avatarUrl != null) {
            composite.o(desc, 2, StringSerializer.INSTANCE, profileDto.avatarUrl);
        }
        if (composite.n(desc) || profileDto.biography != null) {
            composite.o(desc, 3, StringSerializer.INSTANCE, profileDto.biography);
        }
        composite.c(desc);
    }
}
