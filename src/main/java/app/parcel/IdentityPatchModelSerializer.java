/*
 * Converts IdentityPatchModel to and from any kotlinx.serialization format using a fixed
 * four-element descriptor. The elements are birthdate, gender, given_name and family_name, and the
 * last two map to firstname and lastname. deserialize reads elements in whatever order the decoder
 * supplies and records each one in a bit mask. It then passes the mask to the model's bit-mask
 * constructor, which applies defaults and rejects missing names. serialize skips birthdate and
 * gender when they hold their defaults, unless the format asks for defaults.
 */
package app.parcel;

import app.profile3.BirthdateSerializer;
import app.profile3.GenderSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.Date;

public final class IdentityPatchModelSerializer
        implements GeneratedSerializer {

    public static final IdentityPatchModelSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        IdentityPatchModelSerializer serializer = new IdentityPatchModelSerializer();
        INSTANCE = serializer;
        // Element indexes follow the addElement order below, 0 to 3, and deserialize, serialize,
        // childSerializers and the model's mask bits all depend on that order. The boolean marks
        // an element as optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.login.data.model.IdentityPatchModel", serializer, 4);
        serialDescriptor.addElement("birthdate", true);
        serialDescriptor.addElement("gender", true);
        serialDescriptor.addElement("given_name", false);
        serialDescriptor.addElement("family_name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() { return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        // The result of decodeSequentially is ignored, so decoding always goes through the index
        // loop below.
        beginStructure.decodeSequentially();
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
            // -1 means no elements remain. An index that appears twice overwrites the earlier
            // value, which is passed in as the old value.
            int index = beginStructure.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                birthdate = beginStructure.decodeNullableSerializableElement(serialDesc, 0, birthdateSerializer, birthdate);
                // Bit values are 1 birthdate, 2 gender, 4 first name and 8 last name. Example:
                // input with only given_name and family_name leaves i = 12, so birthdate becomes
                // null and gender becomes UNSPECIFIED.
                i |= 1;
            } else if (index == 1) {
                gender = beginStructure.decodeSerializableElement(serialDesc, 1, genderSerializer, gender);
                i |= 2;
            } else if (index == 2) {
                firstname = beginStructure.decodeStringElement(serialDesc, 2);
                i |= 4;
            } else if (index == 3) {
                lastname = beginStructure.decodeStringElement(serialDesc, 3);
                i |= 8;
            } else {
                // Any index beyond 3 is not in the descriptor and fails the decode.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDesc);
        return new IdentityPatchModel(i, (Date) birthdate, (Gender) gender, firstname, lastname);
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[4];
        // Only the birthdate serializer is wrapped as nullable, matching the nullable decode and
        // encode calls used for element 0.
        serializers[0] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(BirthdateSerializer.instance);
        serializers[1] = GenderSerializer.instance;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        IdentityPatchModel model = (IdentityPatchModel) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(output, "output");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Optional elements are only written when they differ from their defaults
        if (output.shouldEncodeElementDefault(serialDesc, 0) || model.birthdate != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, BirthdateSerializer.instance, model.birthdate);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || model.gender != Gender.UNSPECIFIED) {
            output.encodeSerializableElement(serialDesc, 1, GenderSerializer.instance, model.gender);
        }
        kotlinx.serialization.encoding.CompositeEncoder elementEncoder = output;
        // The names are required and are written on every call, in index order 2 then 3.
        elementEncoder.encodeStringElement(serialDesc, 2, model.firstname);
        elementEncoder.encodeStringElement(serialDesc, 3, model.lastname);
        output.endStructure(serialDesc);
    }
}
