/*
 * Declares the writing side of a structure: nested values are written by index, and endStructure
 * closes the structure.
 */
package serial.encoding;

import app.descriptors.Descriptor;
import app.serialization.KSerializer;

public interface CompositeEncoder {
    void endStructure(Descriptor descriptor);

    boolean shouldEncodeElementDefault(Descriptor descriptor);

    void encodeSerializableElement(Descriptor descriptor, int index, KSerializer kSerializer, Object value);
}
