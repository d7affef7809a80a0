/*
 * Declares how a format reads single values: primitives, strings, enum indices, null marks and
 * nested values through a deserializer. beginStructure returns a CompositeDecoder for reading a
 * structure element by element.
 */
package serial.encoding;

import app.descriptors.Descriptor;
import app.serialization.DeserializationStrategy;

public interface Decoder {
    Decoder decodeInline(Descriptor descriptor);

    CompositeDecoder beginStructure(Descriptor descriptor);

    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    int decodeEnum(Descriptor descriptor);

    boolean decodeNotNullMark();

    void decodeNull();

    Object decodeSerializableValue(DeserializationStrategy deserializer);
}
