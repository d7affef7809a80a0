package app.profile3;


import app.descriptors.Descriptor;
import app.logging.SdkUtils;
import app.parcel.Gender;
import app.serialization.Serializer;

import java.util.Locale;

import serial.encoding.Decoder;
import serial.encoding.Encoder;

public final class GenderSerializer implements Serializer {
    public static final GenderSerializer instance = new GenderSerializer();

    @Override
    public Descriptor descriptor() {
        return SdkUtils.validateSerialName("gender");
    }

    @Override
    public Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            String s = decoder.decodeString();
            // Locale.ROOT keeps the case mapping independent of the device locale, so the
            // upper-cased text matches enum constant names everywhere.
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
        // Lower-case output is upper-cased again on decode, so names round-trip.
        encoder.encodeString(s.toLowerCase(Locale.ROOT));
    }
}
