package app.parcel;

import a90.b0_2;
import a90.k1_2;
import a90.y0_2;

import j70.t_2;

import java.util.List;

/**
 * Serializer for IdentityResponse with six elements: sub, claims, roles, identifiers,
 * additional_information, location. Only claims is required, and it fills the identity field.
 */
public final class IdentityResponseSerializer
        implements b0_2 {

    public static final IdentityResponseSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        IdentityResponseSerializer serializer = new IdentityResponseSerializer();
        INSTANCE = serializer;
        y0_2 serialDescriptor = new y0_2("com.torrodex.login.data.model.IdentityResponse", serializer, 6);
        serialDescriptor.k("sub", true);
        // The wire name "claims" maps to the identity field. Renaming either side breaks the
        // mapping.
        serialDescriptor.k("claims", false);
        serialDescriptor.k("roles", true);
        serialDescriptor.k("identifiers", true);
        serialDescriptor.k("additional_information", true);
        serialDescriptor.k("location", true);
        descriptor = serialDescriptor;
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
        ak.h_2.C(decoder, "decoder");
        y0_2 serialDesc = descriptor;
        z80.a_2 beginStructure = decoder.b(serialDesc);
        beginStructure.u();

        Object identity = null;
        Object additionalInformation = null;
        Object roles = null;
        Object identifiers = null;
        String sub = null;
        String location = null;

        boolean reading = true;
        // Bit mask of the elements that were read
        int i = 0;
        // Each element index sets bit 1 << index in i. For example, reading sub, claims and
        // location gives 1 | 2 | 32 = 35.
        while (reading) {
            int index = beginStructure.y(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    sub = beginStructure.z(serialDesc, 0);
                    i |= 1;
                    break;
                case 1:
                    identity = beginStructure.d(serialDesc, 1, IdentitySerializer.INSTANCE, identity);
                    i |= 2;
                    break;
                case 2:
                    IdValueModelSerializer serializer = IdValueModelSerializer.INSTANCE;
                    // The three lists are built the same way around IdValueModelSerializer. A
                    // change to one usually belongs in all three and in d and e.
                    roles = beginStructure.d(serialDesc, 2, new a90.d_2(serializer, 0), roles);
                    i |= 4;
                    break;
                case 3:
                    IdValueModelSerializer serializer2 = IdValueModelSerializer.INSTANCE;
                    identifiers = beginStructure.d(serialDesc, 3, new a90.d_2(serializer2, 0), identifiers);
                    i |= 8;
                    break;
                case 4:
                    IdValueModelSerializer serializer3 = IdValueModelSerializer.INSTANCE;
                    additionalInformation = beginStructure.d(serialDesc, 4, new a90.d_2(serializer3, 0), additionalInformation);
                    i |= 16;
                    break;
                case 5:
                    location = beginStructure.z(serialDesc, 5);
                    i |= 32;
                    break;
                default:
                    // Unknown indexes throw instead of being skipped.
                    throw new x80.j_2(index);
            }
        }
        beginStructure.c(serialDesc);
        // Absence of claims is only rejected in the constructor, which also fills the defaults.
        return new IdentityResponse(i, sub, (Identity) identity, (List) roles, (List) identifiers, (List) additionalInformation, location);
    }

    @Override
    public x80.b_2[] d() {
        // Array order must follow element indexes 0 to 5.
        x80.b_2[] serializers = new x80.b_2[6];
        k1_2 stringSerializer = k1_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = IdentitySerializer.INSTANCE;
        IdValueModelSerializer serializer = IdValueModelSerializer.INSTANCE;
        serializers[2] = new a90.d_2(serializer, 0);
        serializers[3] = new a90.d_2(serializer, 0);
        serializers[4] = new a90.d_2(serializer, 0);
        serializers[5] = stringSerializer;
        return serializers;
    }

    @Override
    public void e(z80.d_2 encoder, Object value) {
        IdentityResponse response = (IdentityResponse) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(response, "value");
        y0_2 serialDesc = descriptor;
        z80.b_2 output = encoder.b(serialDesc);
        ak.h_2.C(output, "output");
        ak.h_2.C(serialDesc, "serialDesc");

        // Optional elements are only written when they differ from their defaults
        if (output.n(serialDesc) || !ak.h_2.n(response.sub, "")) {
            ((d8.c_2) output).J(serialDesc, 0, response.sub);
        }
        d8.c_2 elementEncoder = (d8.c_2) output;
        // Identity is always written because decoding requires it.
        elementEncoder.I(serialDesc, 1, IdentitySerializer.INSTANCE, response.identity);

        // A list equal to t_2.a is left out. t_2.a is what the IdentityResponse constructor
        // assigns to an absent list, so the value decodes unchanged.
        t_2 emptyList = t_2.a;
        if (output.n(serialDesc) || !ak.h_2.n(response.roles, emptyList)) {
            IdValueModelSerializer serializer = IdValueModelSerializer.INSTANCE;
            elementEncoder.I(serialDesc, 2, new a90.d_2(serializer, 0), response.roles);
        }
        if (output.n(serialDesc) || !ak.h_2.n(response.identifiers, emptyList)) {
            IdValueModelSerializer serializer2 = IdValueModelSerializer.INSTANCE;
            elementEncoder.I(serialDesc, 3, new a90.d_2(serializer2, 0), response.identifiers);
        }
        if (output.n(serialDesc) || !ak.h_2.n(response.additionalInformation, emptyList)) {
            IdValueModelSerializer serializer3 = IdValueModelSerializer.INSTANCE;
            elementEncoder.I(serialDesc, 4, new a90.d_2(serializer3, 0), response.additionalInformation);
        }
        // Location, like sub, is dropped when it equals "", the default it decodes to.
        if (output.n(serialDesc) || !ak.h_2.n(response.location, "")) {
            elementEncoder.J(serialDesc, 5, response.location);
        }
        output.c(serialDesc);
    }
}
