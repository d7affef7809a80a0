/*
 * Declares how a format writes single values, the mirror of Decoder: primitives, strings, enum
 * positions, nulls and nested values through a serializer. beginStructure opens a structure and
 * returns the CompositeEncoder that writes its elements until endStructure.
 */
package serial.encoding;

import app.descriptors.Descriptor;
import app.serialization.SerializationStrategy;
import tracing.defaults.DefaultMaps;

public interface Encoder {
    Encoder encodeInline(Descriptor descriptor);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeFloat(float value);

    void encodeDouble(double value);

    void encodeChar(char value);

    void encodeString(String value);

    void encodeSerializableValue(SerializationStrategy serializer, Object value);

    void encodeEnum(Descriptor descriptor, int index);

    CompositeEncoder beginStructure(Descriptor descriptor);

    void encodeNull();

    DefaultMaps getSerializersModule();
}
