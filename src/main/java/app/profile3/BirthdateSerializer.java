/*
 * Converts dates to and from day-precision text such as 1990-05-17 for kotlinx.serialization,
 * using the shared formatter in DateFormats. Both directions lock on that formatter, because
 * SimpleDateFormat keeps parse state and is not safe to share across threads. Text that does not
 * parse decodes to null, and a null date encodes to nothing.
 */
package app.profile3;


import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.KSerializer;

import java.text.ParseException;
import java.util.Date;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BirthdateSerializer implements KSerializer {
    public static final BirthdateSerializer instance = new BirthdateSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        // Declared as a primitive string, so formats treat the field as plain text.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("birthdate", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        here_optimize:
        {
            String value = decoder.decodeString();
            if (value != null) {
                try {
                    Date parsed;
                    synchronized (DateFormats.isoDateFormat) {
                        // Parsing is lenient by default, so 1990-13-01 rolls over to 1 January
                        // 1991 instead of failing. Text after a valid date, as in
                        // 1990-05-17T10:00, is ignored, and the time is midnight in the default
                        // time zone.
                        parsed = DateFormats.isoDateFormat.parse(value);
                    }
                    return parsed;
                } catch (ParseException e) {
                    // Unparseable text leaves the block and falls through to the null return
                    // instead of throwing.
                    break here_optimize;
                }
            }
        }
        return null;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Date value = (Date) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null date writes nothing at all, not even an empty string.
        if (value == null) {
            return;
        }
        String formatted;
        synchronized (DateFormats.isoDateFormat) {
            formatted = DateFormats.isoDateFormat.format(value);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format.format(value)");
        encoder.encodeString(formatted);
    }
}
