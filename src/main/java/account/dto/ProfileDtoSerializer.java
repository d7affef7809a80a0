package account.dto;

import a90.b0_2;
import a90.k1_2;
import a90.y0_2;
import serializers.SerializerHelpers;
import util.AppUtils;

public final class ProfileDtoSerializer implements b0_2 {
    public static final ProfileDtoSerializer INSTANCE = new ProfileDtoSerializer();
    public static final y0_2 descriptor;

    static {
        // All four elements pass true, and the constructor nulls any field whose bit is clear.
        // Every key may therefore be absent from the input.
        y0_2 serialClassDesc = new y0_2("com.torrodex.outdoor.api.dto.profile.ProfileDto", INSTANCE, 4);
        serialClassDesc.k("firstname", true);
        serialClassDesc.k("member_since", true);
        serialClassDesc.k("avatar_url", true);
        serialClassDesc.k("biography", true);
        descriptor = serialClassDesc;
    }

    @Override
    public y80.g_2 a() {
        return descriptor;
    }

    @Override
    public void b() {
    }

    @Override
    public Object c(z80.c_2 decoder) {
        int seenFields;
        int updated;
        AppUtils.requireNonNullParameter(decoder, "decoder");
        y0_2 desc = descriptor;
        z80.a_2 composite = decoder.b(desc);
        composite.u();
        String firstName = null;
        v80.h_2 memberSince = null;
        boolean reading = true;
        int seen = 0;
        String avatarUrl = null;
        String biography = null;
        // Reads until y returns -1, and unknown indices throw x80.j_2. The bits are firstname 1,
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
                firstName = (String) composite.B(desc, 0, k1_2.a, firstName);
                updated = seen | 1;
                seen = updated;
            } else if (index == 1) {
                memberSince = (v80.h_2) composite.B(desc, 1, w80.c_2.a, memberSince);
                updated = seen | 2;
                seen = updated;
            } else if (index == 2) {
                avatarUrl = (String) composite.B(desc, 2, k1_2.a, avatarUrl);
                updated = seen | 4;
                seen = updated;
            } else if (index == 3) {
                biography = (String) composite.B(desc, 3, k1_2.a, biography);
                updated = seen | 8;
                seen = updated;
            } else {
                throw new x80.j_2(index);
            }
        }
        // c is called only after the loop, once every present element has been read.
        composite.c(desc);
        return new ProfileDto(seenFields, firstName, memberSince, avatarUrl, biography);
    }

    @Override
    public x80.b_2[] d() {
        // The order must match descriptor indices 0 to 3, and every element is nullable.
        return new x80.b_2[]{SerializerHelpers.nullable(k1_2.a), SerializerHelpers.nullable(w80.c_2.a), SerializerHelpers.nullable(k1_2.a), SerializerHelpers.nullable(k1_2.a)};
    }

    @Override
    public void e(z80.d_2 encoder, Object obj) {
        AppUtils.requireNonNullParameter(encoder, "encoder");
        ProfileDto profileDto = (ProfileDto) obj;
        AppUtils.requireNonNullParameter(profileDto, "value");
        y0_2 desc = descriptor;
        z80.b_2 composite = encoder.b(desc);
        // A non-null field is always written. A null one is written only when composite.n(desc)
        // returns true. The same rule repeats for each element below.
        if (composite.n(desc) || profileDto.firstName != null) {
            composite.o(desc, 0, k1_2.a, profileDto.firstName);
        }
        if (composite.n(desc) || profileDto.memberSince != null) {
            composite.o(desc, 1, w80.c_2.a, profileDto.memberSince);
        }
        if (composite.n(desc) || profileDto.avatarUrl != null) {
            composite.o(desc, 2, k1_2.a, profileDto.avatarUrl);
        }
        if (composite.n(desc) || profileDto.biography != null) {
            composite.o(desc, 3, k1_2.a, profileDto.biography);
        }
        composite.c(desc);
    }
}
