/*
 * Converts DatastoreUserAgent to and from kotlinx.serialization structures as three string
 * elements with snake-case names. A single shared INSTANCE and descriptor are built once in the
 * static block. deserialize collects elements in any order into a bitmask and hands it to the mask
 * constructor, which rejects incomplete input. serialize always writes all three elements in index
 * order.
 */
package app.prefs3;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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

public final class DatastoreUserAgentSerializer implements GeneratedSerializer {

    public static final DatastoreUserAgentSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is created before the descriptor is built because the descriptor is given this
        // serializer.
        DatastoreUserAgentSerializer serializer = new DatastoreUserAgentSerializer();
        INSTANCE = serializer;
        descriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.core.data.datastore.UserAgent", serializer, 3);
        // Elements are added in index order 0, 1, 2, which both deserialize and serialize rely on;
        // false marks each one as not optional.
        descriptor.addElement("operating_system", false);
        descriptor.addElement("operating_system_version", false);
        descriptor.addElement("application_version", false);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY; }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Its result is ignored, so decoding always goes through the index loop below, which
        // accepts elements in any order.
        beginStructure.decodeSequentially();
        String operatingSystem = null;
        String operatingSystemVersion = null;
        String applicationVersion = null;
        boolean reading = true;
        int mask = 0;
        while (reading) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure index and the only way the loop ends without an
            // exception.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                operatingSystem = beginStructure.decodeStringElement(serialDescriptor, 0);
                // Each branch sets its own bit, so input holding only operating_system and
                // application_version yields mask 5.
                mask |= 1;
            } else if (index == 1) {
                operatingSystemVersion = beginStructure.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                applicationVersion = beginStructure.decodeStringElement(serialDescriptor, 2);
                mask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The constructor, not this method, checks that mask is 7 and throws if a field is
        // missing.
        return new DatastoreUserAgent(mask, operatingSystem, operatingSystemVersion, applicationVersion);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer per element, in the same order as the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DatastoreUserAgent self = (DatastoreUserAgent) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor descriptor = DatastoreUserAgentSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        CompositeEncoder appHelpers = beginStructure;
        appHelpers.encodeStringElement(descriptor, 0, self.operatingSystem);
        appHelpers.encodeStringElement(descriptor, 1, self.operatingSystemVersion);
        appHelpers.encodeStringElement(descriptor, 2, self.applicationVersion);
        beginStructure.endStructure(descriptor);
    }
}
