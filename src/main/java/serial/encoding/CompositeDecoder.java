/*
 * Declares how a format reads one structured value element by element. Decoder.beginStructure
 * returns this reader; a serializer then asks for the next element index and reads that element
 * with the method matching its kind. It repeats this until the index is -1, then calls
 * endStructure. Each element method takes the descriptor and the element's position in it.
 */
package serial.encoding;

import internal.GeneratedDescriptor;
import internal.PrimitiveDescriptor;
import app.descriptors.Descriptor;
import app.serialization.DeserializationStrategy;
import app.serialization.KSerializer;
import tracing.defaults.DefaultMaps;

public interface CompositeDecoder {
    void startReading();

    void endStructure(Descriptor descriptor);

    /**
     * Returns the index in the given descriptor of the next element
     * to be decoded, or -1 when there are no more elements to be decoded.
     */
    int decodeElementIndex(Descriptor descriptor);

    int decodeIntElement(Descriptor descriptor, int index);

    String decodeStringElement(Descriptor descriptor, int index);

    Decoder decodeInlineElement(PrimitiveDescriptor descriptor, int index);

    DefaultMaps getSerializersModule();

    Object decodeNullableSerializableElement(Descriptor descriptor, int index, DeserializationStrategy deserializationStrategy, Object obj);

    short decodeShortElement(PrimitiveDescriptor primitiveDescriptor, int i);

    boolean decodeBooleanElement(Descriptor descriptor, int index);

    long decodeLongElement(PrimitiveDescriptor primitiveDescriptor, int i);

    double decodeDoubleElement(Descriptor descriptor, int index);

    float decodeFloatElement(PrimitiveDescriptor primitiveDescriptor, int i);

    byte decodeByteElement(PrimitiveDescriptor primitiveDescriptor, int i);

    char decodeCharElement(PrimitiveDescriptor primitiveDescriptor, int i);

    /**
     * Reads a nested value with the given serializer. Its descriptor is typed as
     * GeneratedDescriptor, unlike the Descriptor or PrimitiveDescriptor taken by the other element
     * methods.
     */
    Object decodeSerializableElement(GeneratedDescriptor serialDescriptor, int fieldNumber, KSerializer kSerializer, Object value);
}
