/*
 * Maps Gender to and from its lowercase enum name for kotlinx.serialization.
 */
package app.profile3;


import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import app.parcel.Gender;
import kotlinx.serialization.KSerializer;

import java.util.Locale;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class GenderSerializer implements KSerializer {
    public static final GenderSerializer instance = new GenderSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("gender", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            String s = decoder.decodeString();
            // Uppercasing with Locale.ROOT keeps letters such as i unchanged under any device
            // locale, so not_known decodes to NOT_KNOWN.
            Gender value = Gender.valueOf(s.toUpperCase(Locale.ROOT));
            return value;
        } catch (Exception e) {
            return Gender.NOT_KNOWN;
        }
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Gender value = (Gender) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        String s = value.name();
        // The output is the lowercase name, so NOT_KNOWN encodes as not_known and decodes back to
        // the same value.
        encoder.encodeString(s.toLowerCase(Locale.ROOT));
    }
}
