/*
 * Encodes and decodes ApiUserAgent as a structure of three required string elements with
 * snake-case names. The static block creates the single INSTANCE and its descriptor together.
 * deserialize reads elements in whatever order the decoder yields, tracks which ones arrived in a
 * bitmask and leaves the completeness check to the ApiUserAgent mask constructor. serialize writes
 * every element in index order.
 */
package useragent;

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

public final class ApiUserAgentSerializer implements GeneratedSerializer {

    public static final ApiUserAgentSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serializer object must exist before the descriptor, which holds a reference to it.
        ApiUserAgentSerializer serializer = new ApiUserAgentSerializer();
        INSTANCE = serializer;
        descriptor = new PluginGeneratedSerialDescriptor(
            "com.torrodex.outdoor.api.dto.config.UserAgent",
            serializer,
            3
        );
        // Element indexes 0 to 2 come from this order and must match the case labels in
        // deserialize and the indexes in serialize.
        descriptor.addElement("operating_system", false);
        descriptor.addElement("operating_system_version", false);
        descriptor.addElement("application_version", false);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The returned flag is discarded, so the loop below is the only decoding path.
        composite.decodeSequentially();
        String operatingSystem = null;
        String operatingSystemVersion = null;
        String applicationVersion = null;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 signals that the decoder has no more elements.
            if (index == -1) {
                reading = false;
                continue;
            }
            switch (index) {
                case 0:
                    operatingSystem = composite.decodeStringElement(desc, 0);
                    // Bits build up as each element is seen; input with only
                    // operating_system_version sets mask to 2, which the constructor then rejects.
                    mask |= 1;
                    break;
                case 1:
                    operatingSystemVersion = composite.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    applicationVersion = composite.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                default:
                    // An index outside 0 to 2 aborts decoding with this exception.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new ApiUserAgent(mask, operatingSystem, operatingSystemVersion, applicationVersion);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Three string serializers in element order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes first, so a value of another type throws ClassCastException before the
        // null checks run.
        ApiUserAgent self = (ApiUserAgent) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        CompositeEncoder appComposite = composite;
        // No element is skipped, so the output always has all three fields.
        appComposite.encodeStringElement(desc, 0, self.operatingSystem);
        appComposite.encodeStringElement(desc, 1, self.operatingSystemVersion);
        appComposite.encodeStringElement(desc, 2, self.applicationVersion);
        composite.endStructure(desc);
    }
}
