/*
 * Converts Identity to and from any kotlinx.serialization format as a structure of seventeen
 * elements. The order of the elements in the static descriptor fixes each element's index, its bit
 * in the decode mask and its slot in childSerializers. Gender goes through GenderSerializer, the
 * two verification flags through BooleanSerializer, and every other element is a string.
 * deserialize gathers whatever elements arrive, records them in a mask and calls Identity's mask
 * constructor. serialize leaves out each field that still holds its default unless the format asks
 * for defaults.
 */
package app.parcel;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.profile3.GenderSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IdentitySerializer implements GeneratedSerializer {
    public static final IdentitySerializer INSTANCE = new IdentitySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Several serial names differ from the field names: firstname is "given_name", language
        // "locale", lastname "family_name", middleName "middle_name", website "website_key" and
        // preferredUsername "preferred_username_key". Changing a name here changes the keys
        // accepted on input and written on output.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.login.data.model.Identity", INSTANCE, 17);
        // The true argument marks the element optional, so input may omit it and the field takes
        // its default.
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("nickname", true);
        generatedDescriptor.addElement("birthdate", true);
        generatedDescriptor.addElement("given_name", true);
        generatedDescriptor.addElement("gender", true);
        generatedDescriptor.addElement("locale", true);
        generatedDescriptor.addElement("family_name", true);
        generatedDescriptor.addElement("middle_name", true);
        generatedDescriptor.addElement("email", true);
        generatedDescriptor.addElement("phone_number", true);
        generatedDescriptor.addElement("phone_verified", true);
        generatedDescriptor.addElement("picture", true);
        generatedDescriptor.addElement("profile", true);
        generatedDescriptor.addElement("email_verified", true);
        generatedDescriptor.addElement("zone_info", true);
        generatedDescriptor.addElement("website_key", true);
        generatedDescriptor.addElement("preferred_username_key", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow the descriptor indices: index 4 is gender, indexes 10 and 13 are the
        // phone and email flags, and the rest are strings. Reordering only this array or only the
        // descriptor would misalign them.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, GenderSerializer.instance, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The same descriptor must go to beginStructure, every element call and endStructure,
        // since the indices used below are positions in it.
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // Gender stays an Object until the end because decodeNullableSerializableElement returns
        // Object. It is cast to Gender only when the Identity is built.
        Object gender = null;
        // Locals start at null or false. For any element whose mask bit stays clear, this
        // placeholder never reaches the object, because the mask constructor uses the default
        // instead.
        boolean phoneVerified = false;
        boolean emailVerified = false;
        String name = null;
        String nickname = null;
        String birthdate = null;
        String firstname = null;
        String language = null;
        String lastname = null;
        String middleName = null;
        String email = null;
        String phoneNumber = null;
        String picture = null;
        String profile = null;
        String zoneInfo = null;
        String website = null;
        String preferredUsername = null;
        int mask = 0;
        boolean reading = true;
        // Keys can come in any order and any of them may be missing; the loop runs until
        // decodeElementIndex returns -1.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    nickname = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    birthdate = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    firstname = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    // Decoded with GenderSerializer as a nullable element, with the gender decoded
                    // so far passed in as the previous value.
                    gender = input.decodeNullableSerializableElement(desc, 4, GenderSerializer.instance, gender);
                    mask |= 16;
                    break;
                case 5:
                    language = input.decodeStringElement(desc, 5);
                    mask |= 32;
                    break;
                case 6:
                    lastname = input.decodeStringElement(desc, 6);
                    mask |= 64;
                    break;
                case 7:
                    middleName = input.decodeStringElement(desc, 7);
                    mask |= 128;
                    break;
                case 8:
                    email = input.decodeStringElement(desc, 8);
                    mask |= 256;
                    break;
                case 9:
                    phoneNumber = input.decodeStringElement(desc, 9);
                    mask |= 512;
                    break;
                case 10:
                    phoneVerified = input.decodeBooleanElement(desc, 10);
                    mask |= 1024;
                    break;
                case 11:
                    picture = input.decodeStringElement(desc, 11);
                    mask |= 2048;
                    break;
                case 12:
                    profile = input.decodeStringElement(desc, 12);
                    mask |= 4096;
                    break;
                case 13:
                    emailVerified = input.decodeBooleanElement(desc, 13);
                    mask |= 8192;
                    break;
                case 14:
                    zoneInfo = input.decodeStringElement(desc, 14);
                    mask |= 16384;
                    break;
                case 15:
                    website = input.decodeStringElement(desc, 15);
                    mask |= 32768;
                    break;
                case 16:
                    preferredUsername = input.decodeStringElement(desc, 16);
                    mask |= 65536;
                    break;
                // Any index outside 0 to 16 means the decoder reported an element the descriptor
                // does not define, and decoding stops with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: input with only "email" and "email_verified" gives mask 256 | 8192 = 8448. The
        // Identity keeps those two values and every other field gets its default.
        return new Identity(mask, name, nickname, birthdate, firstname, (Gender) gender, language, lastname, middleName, email, phoneNumber, phoneVerified, picture, profile, emailVerified, zoneInfo, website, preferredUsername);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Identity identity = (Identity) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(identity, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Example: a name of "" is skipped unless defaults are requested, while a name of "x" is
        // always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(identity.name, "")) {
            output.encodeStringElement(serialDesc, 0, identity.name);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(identity.nickname, "")) {
            output.encodeStringElement(serialDesc, 1, identity.nickname);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(identity.birthdate, "")) {
            output.encodeStringElement(serialDesc, 2, identity.birthdate);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(identity.firstname, "")) {
            output.encodeStringElement(serialDesc, 3, identity.firstname);
        }
        // Gender's default is UNSPECIFIED rather than an empty string, so the field is compared
        // against that constant with !=.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || identity.gender != Gender.UNSPECIFIED) {
            output.encodeSerializableElement(serialDesc, 4, GenderSerializer.instance, identity.gender);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(identity.language, "")) {
            output.encodeStringElement(serialDesc, 5, identity.language);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(identity.lastname, "")) {
            output.encodeStringElement(serialDesc, 6, identity.lastname);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(identity.middleName, "")) {
            output.encodeStringElement(serialDesc, 7, identity.middleName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(identity.email, "")) {
            output.encodeStringElement(serialDesc, 8, identity.email);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(identity.phoneNumber, "")) {
            output.encodeStringElement(serialDesc, 9, identity.phoneNumber);
        }
        // A flag's default is false, so a true flag is always written and a false one only when
        // defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || identity.phoneVerified) {
            CompositeEncoder helpers = output;
            helpers.encodeBooleanElement(serialDesc, 10, identity.phoneVerified);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(identity.picture, "")) {
            output.encodeStringElement(serialDesc, 11, identity.picture);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || !Intrinsics.areEqual(identity.profile, "")) {
            output.encodeStringElement(serialDesc, 12, identity.profile);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || identity.emailVerified) {
            CompositeEncoder helpers = output;
            helpers.encodeBooleanElement(serialDesc, 13, identity.emailVerified);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || !Intrinsics.areEqual(identity.zoneInfo, "")) {
            output.encodeStringElement(serialDesc, 14, identity.zoneInfo);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || !Intrinsics.areEqual(identity.website, "")) {
            output.encodeStringElement(serialDesc, 15, identity.website);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || !Intrinsics.areEqual(identity.preferredUsername, "")) {
            output.encodeStringElement(serialDesc, 16, identity.preferredUsername);
        }
        // endStructure must follow the last element so the format can close the structure.
        output.endStructure(serialDesc);
    }

    /**
     * Identity has no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() { return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
