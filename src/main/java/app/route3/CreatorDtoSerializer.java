package app.route3;

import a90.k1_2;
import a90.y0_2;

public final class CreatorDtoSerializer implements a90.b0_2 {
    public static final CreatorDtoSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        CreatorDtoSerializer result = new CreatorDtoSerializer();
        INSTANCE = result;
        // Elements are added in index order 0-4, and each index is also the bit set in the mask.
        // The flag is true only on firstname and avatar, the fields CreatorDto treats as optional.
        y0_2 generatedDescriptor = new y0_2("com.torrodex.outdoor.api.dto.route.CreatorDto", result, 5);
        generatedDescriptor.k("user_identifier", false);
        generatedDescriptor.k("tenant_id", false);
        generatedDescriptor.k("firstname", true);
        generatedDescriptor.k("biography", false);
        generatedDescriptor.k("avatar", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final y80.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final Object c(z80.c_2 decoder) {
        ak.h_2.C(decoder, "decoder");
        y0_2 descriptor = CreatorDtoSerializer.descriptor;
        z80.a_2 composite = decoder.b(descriptor);
        composite.u();
        String avatar = null;
        String tenantId = null;
        String biography = null;
        String userIdentifier = null;
        String firstname = null;
        // Bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
        // Elements are taken in whatever order the decoder yields them. -1 ends the loop, any
        // other unknown index throws x80.j_2, and a repeated element overwrites the earlier value.
        while (reading) {
            int index = composite.y(descriptor);
            switch (index) {
                case 0:
                    userIdentifier = composite.z(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    tenantId = composite.z(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    firstname = (String) composite.B(descriptor, 2, k1_2.a, firstname);
                    seen |= 4;
                    continue;
                case 3:
                    biography = composite.z(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    avatar = (String) composite.B(descriptor, 4, k1_2.a, avatar);
                    seen |= 16;
                    continue;
            }
            if (index == -1) {
                reading = false;
                continue;
            }
            throw new x80.j_2(index);
        }
        composite.c(descriptor);
        // The CreatorDto constructor receives the mask and does the required-field check.
        return new CreatorDto(seen, userIdentifier, tenantId, firstname, biography, avatar);
    }

    @Override
    public final x80.b_2[] d() {
        k1_2 stringSerializer = k1_2.a;
        // One entry per element, in index order. Only the optional firstname and avatar are
        // wrapped with u0.
        return new x80.b_2[] { stringSerializer, stringSerializer, sr.a_2.u0(stringSerializer), stringSerializer, sr.a_2.u0(stringSerializer) };
    }

    @Override
    public final void e(z80.d_2 encoder, Object value) {
        CreatorDto creator = (CreatorDto) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(creator, "value");
        y0_2 descriptor = CreatorDtoSerializer.descriptor;
        z80.b_2 composite = encoder.b(descriptor);
        d8.c_2 elementEncoder = (d8.c_2) composite;
        elementEncoder.J(descriptor, 0, creator.userIdentifier);
        elementEncoder.J(descriptor, 1, creator.tenantId);
        // Optional fields are written only when set or when defaults must be encoded
        if (elementEncoder.n(descriptor) || creator.firstname != null) {
            elementEncoder.o(descriptor, 2, k1_2.a, creator.firstname);
        }
        elementEncoder.J(descriptor, 3, creator.biography);
        if (elementEncoder.n(descriptor) || creator.avatar != null) {
            elementEncoder.o(descriptor, 4, k1_2.a, creator.avatar);
        }
        composite.c(descriptor);
    }
}
