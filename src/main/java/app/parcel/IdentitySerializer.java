package app.parcel;

import internal.BooleanSerializer;
import internal.GeneratedDescriptor;
import internal.GeneratedSerializer;
import internal.StringSerializer;
import analytics.AppUtils;
import app.descriptors.Descriptor;
import app.profile3.GenderSerializer;
import app.serialization.KSerializer;
import app.serialization.UnknownFieldException;
import app.util3.AppHelpers;
import serial.encoding.CompositeDecoder;
import serial.encoding.CompositeEncoder;
import serial.encoding.Decoder;
import serial.encoding.Encoder;

public final class IdentitySerializer implements GeneratedSerializer {
    public static final IdentitySerializer INSTANCE = new IdentitySerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        // The order of the addElement calls fixes indices 0 to 16 and the mask bits (element i
        // sets 1 << i). Serialized names differ from field names in places: "given_name" is
        // firstname, "locale" is language, "family_name" is lastname, "website_key" is website.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.torrodex.login.data.model.Identity", INSTANCE, 17);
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
        // Entries line up with descriptor indices. Index 4 (gender) uses GenderSerializer, indices
        // 10 and 13 (phone_verified, email_verified) are booleans, and every other index is a
        // string.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, GenderSerializer.instance, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        AppUtils.requireNonNullParameter(decoder, "decoder");
        GeneratedDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.startReading();
        // Held as Object because decodeNullableSerializableElement returns Object and takes the
        // previous value. It is cast to Gender only when the Identity is built.
        Object gender = null;
        // These starting values never reach the object: for any element whose mask bit stays 0,
        // the constructor substitutes its own default.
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
        // Bit i is set when element i is decoded. For example, given_name (3) sets 8 and
        // email_verified (13) sets 8192. The highest bit used is 65536 = 1 << 16, so all 17
        // elements fit in an int.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // A repeated index overwrites the earlier value; its bit is already set, so the mask
            // does not change.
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
                    // Passes the current gender as the previous value, so a second occurrence of
                    // this element hands the decoder the first decoded value.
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
                default:
                    // Any index outside 0 to 16 aborts decoding before endStructure.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Arguments follow descriptor order, which is the parameter order of the Identity mask
        // constructor. Reordering either side silently swaps fields.
        return new Identity(mask, name, nickname, birthdate, firstname, (Gender) gender, language, lastname, middleName, email, phoneNumber, phoneVerified, picture, profile, emailVerified, zoneInfo, website, preferredUsername);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Identity identity = (Identity) obj;
        AppUtils.requireNonNullParameter(encoder, "encoder");
        AppUtils.requireNonNullParameter(identity, "value");
        GeneratedDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        AppUtils.requireNonNullParameter(output, "output");
        AppUtils.requireNonNullParameter(serialDesc, "serialDesc");
        // Each element is written only if the encoder asks for defaults or the value differs from
        // the default the mask constructor would restore: "" for strings, UNSPECIFIED for gender,
        // false for the two flags. Skipping a default therefore loses nothing on a round trip.
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.name, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 0, identity.name);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.nickname, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 1, identity.nickname);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.birthdate, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 2, identity.birthdate);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.firstname, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 3, identity.firstname);
        }
        // Gender is an enum, so != compares constants directly.
        if (output.shouldEncodeElementDefault(serialDesc) || identity.gender != Gender.UNSPECIFIED) {
            ((AppHelpers) output).writeSerializableElement(serialDesc, 4, GenderSerializer.instance, identity.gender);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.language, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 5, identity.language);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.lastname, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 6, identity.lastname);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.middleName, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 7, identity.middleName);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.email, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 8, identity.email);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.phoneNumber, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 9, identity.phoneNumber);
        }
        // A boolean is written in two calls: encodeElement with index 10 first, then encodeBoolean
        // with the value. Keep them adjacent and in this order.
        if (output.shouldEncodeElementDefault(serialDesc) || identity.phoneVerified) {
            AppHelpers helpers = (AppHelpers) output;
            helpers.encodeElement(serialDesc, 10);
            helpers.encodeBoolean(identity.phoneVerified);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.picture, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 11, identity.picture);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.profile, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 12, identity.profile);
        }
        // Same two-step write as phone_verified, here for index 13.
        if (output.shouldEncodeElementDefault(serialDesc) || identity.emailVerified) {
            AppHelpers helpers = (AppHelpers) output;
            helpers.encodeElement(serialDesc, 13);
            helpers.encodeBoolean(identity.emailVerified);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.zoneInfo, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 14, identity.zoneInfo);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.website, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 15, identity.website);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || !AppUtils.equalsNullable(identity.preferredUsername, "")) {
            ((AppHelpers) output).encodeStringElement(serialDesc, 16, identity.preferredUsername);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final void initialize() {
    }
}
