/*
 * Converts PhotoDto to and from a format as a one-element structure keyed content. deserialize
 * reads the string when index 0 appears and records bit 0. It lets the constructor reject input
 * without that element. serialize writes the string unconditionally.
 */
package creation.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PhotoDtoSerializer implements GeneratedSerializer {
    public static final PhotoDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    public final void b() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single element uses the plain, non-nullable string serializer.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        // Only bit 0 is used. For example, an empty structure leaves the mask at 0, and PhotoDto's
        // constructor then throws.
        byte bitMask = 0;
        int reading = 1;
        String content = null;
        dec.decodeSequentially();

        while(reading != 0) {
            int index = dec.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    bitMask |= 1;
                    // Reads a non-null string and keeps it as the encoded text; nothing here turns
                    // it into bytes.
                    content = dec.decodeStringElement(desc, 0);
                    break;
                default:
                    // Any index other than 0 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }

        dec.endStructure(desc);
        return new PhotoDto(bitMask, content);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        PhotoDto value = (PhotoDto) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Written without a null check because the element is required.
        output.encodeStringElement(desc, 0, value.contentBase64Encoded);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PhotoDtoSerializer serializer = new PhotoDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.creation.PhotoDto", serializer, 1);
        // The false marks content as required, matching the mask check in PhotoDto.
        desc.addElement("content", false);
        descriptor = desc;
    }
}
