package app.parcel;

import app.profile3.BirthdateSerializer;
import app.profile3.GenderSerializer;

import a90.b0_2;
import a90.k1_2;
import a90.y0_2;

import java.util.Date;

/**
 * Serializer for IdentityPatchModel with four elements in fixed index order: birthdate, gender,
 * given_name, family_name. These indexes, the array order in d and the mask bits in the model's
 * constructor must stay in step.
 */
public final class IdentityPatchModelSerializer
        implements b0_2 {

    public static final IdentityPatchModelSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        IdentityPatchModelSerializer serializer = new IdentityPatchModelSerializer();
        INSTANCE = serializer;
        y0_2 serialDescriptor = new y0_2("com.torrodex.login.data.model.IdentityPatchModel", serializer, 4);
        // True marks an element optional. Birthdate and gender may be absent; both names are
        // required.
        serialDescriptor.k("birthdate", true);
        serialDescriptor.k("gender", true);
        serialDescriptor.k("given_name", false);
        serialDescriptor.k("family_name", false);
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
        Object birthdate = null;
        Object gender = null;
        String lastname = null;
        String firstname = null;
        boolean reading = true;
        // Bit mask of the elements that were read
        int i = 0;
        GenderSerializer genderSerializer = GenderSerializer.instance;
        BirthdateSerializer birthdateSerializer = BirthdateSerializer.instance;

        while (reading) {
            int index = beginStructure.y(serialDesc);
            // -1 ends the structure. Any index outside 0 to 3 throws instead of being skipped.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                birthdate = beginStructure.B(serialDesc, 0, birthdateSerializer, birthdate);
                i |= 1;
            } else if (index == 1) {
                gender = beginStructure.d(serialDesc, 1, genderSerializer, gender);
                i |= 2;
            } else if (index == 2) {
                // given_name fills firstname and family_name fills lastname. The local names do
                // not follow the wire names.
                firstname = beginStructure.z(serialDesc, 2);
                i |= 4;
            } else if (index == 3) {
                lastname = beginStructure.z(serialDesc, 3);
                i |= 8;
            } else {
                throw new x80.j_2(index);
            }
        }
        beginStructure.c(serialDesc);
        // The loop does not check that names are present. The constructor rejects a missing name
        // and fills defaults for absent birthdate or gender.
        return new IdentityPatchModel(i, (Date) birthdate, (Gender) gender, firstname, lastname);
    }

    @Override
    public x80.b_2[] d() {
        // Order of this array must follow element indexes 0 to 3.
        x80.b_2[] serializers = new x80.b_2[4];
        serializers[0] = sr.a_2.u0(BirthdateSerializer.instance);
        serializers[1] = GenderSerializer.instance;
        k1_2 stringSerializer = k1_2.a;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public void e(z80.d_2 encoder, Object value) {
        IdentityPatchModel model = (IdentityPatchModel) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(model, "value");
        y0_2 serialDesc = descriptor;
        z80.b_2 output = encoder.b(serialDesc);
        ak.h_2.C(output, "output");
        ak.h_2.C(serialDesc, "serialDesc");

        // Optional elements are only written when they differ from their defaults
        if (output.n(serialDesc) || model.birthdate != null) {
            output.o(serialDesc, 0, BirthdateSerializer.instance, model.birthdate);
        }
        // UNSPECIFIED is the value the model's constructor gives an absent gender, so skipping it
        // still decodes to the same gender.
        if (output.n(serialDesc) || model.gender != Gender.UNSPECIFIED) {
            ((d8.c_2) output).I(serialDesc, 1, GenderSerializer.instance, model.gender);
        }
        d8.c_2 elementEncoder = (d8.c_2) output;
        // Both names are always written because decoding requires them.
        elementEncoder.J(serialDesc, 2, model.firstname);
        elementEncoder.J(serialDesc, 3, model.lastname);
        output.c(serialDesc);
    }
}
