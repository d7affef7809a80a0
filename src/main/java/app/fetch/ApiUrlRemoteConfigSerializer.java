/*
 * Converts ApiUrlRemoteConfig to and from kotlinx.serialization encoders and decoders as a
 * structure of four strings. One instance and one descriptor are built once in the static block.
 * The descriptor's element order 0 to 3 (prod, dev, preprod, mock) is the index scheme that
 * serialize writes, deserialize reads and childSerializers lists. deserialize only collects the
 * values and a bitmask, and leaves the required-field check to the ApiUrlRemoteConfig constructor.
 */
package app.fetch;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ApiUrlRemoteConfigSerializer implements GeneratedSerializer {
    public static final ApiUrlRemoteConfigSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ApiUrlRemoteConfigSerializer obj = new ApiUrlRemoteConfigSerializer();
        instance = obj;
        // Four elements are declared, each added with optional set to false, so a decoder must
        // supply every one of them. The serial name is the string given here and is not derived
        // from this class.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.base.data.di.ApiUrlRemoteConfig", obj, 4);
        serialDescriptor.addElement("prod", false);
        serialDescriptor.addElement("dev", false);
        serialDescriptor.addElement("preprod", false);
        serialDescriptor.addElement("mock", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return ApiUrlRemoteConfigSerializer.descriptor;
    }

    /**
     * The type has no generic parameters, so there are no type-argument serializers.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = ApiUrlRemoteConfigSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        int seenFields = 0;
        int running = 1;
        String prod = null;
        String dev = null;
        String preprod = null;
        String mock = null;
        // Loops until decodeElementIndex returns -1, which marks the end of the structure.
        // Elements may arrive in any order, and each read sets its bit in seenFields.
        while (running != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index outside 0 to 3 is rejected rather than skipped.
                                throw new kotlinx.serialization.UnknownFieldException(index);
                            }
                            mock = composite.decodeStringElement(descriptor, 3);
                            // A repeated element overwrites the earlier value, and because its bit
                            // is already set, a duplicate leaves the mask unchanged.
                            seenFields |= 8;
                        } else {
                            preprod = composite.decodeStringElement(descriptor, 2);
                            seenFields |= 4;
                        }
                    } else {
                        dev = composite.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    prod = composite.decodeStringElement(descriptor, 0);
                    seenFields |= 1;
                }
            } else {
                running = 0;
            }
        }
        // endStructure must follow the last element read and come before the object is built.
        composite.endStructure(descriptor);
        // Example: input holding only prod and dev yields seenFields 3, so the constructor throws
        // for the missing preprod and mock.
        return new ApiUrlRemoteConfig(seenFields, prod, dev, preprod, mock);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // One String serializer per element, in descriptor order.
        kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[4];
        StringSerializer serializer = StringSerializer.INSTANCE;
        serializers[0] = serializer;
        serializers[1] = serializer;
        serializers[2] = serializer;
        serializers[3] = serializer;
        return serializers;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        ApiUrlRemoteConfig config = (ApiUrlRemoteConfig) value;
        PluginGeneratedSerialDescriptor descriptor = ApiUrlRemoteConfigSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite;
        kotlinx.serialization.encoding.CompositeEncoder composite1 = composite = encoder.beginStructure(descriptor);
        kotlinx.serialization.encoding.CompositeEncoder output = composite;
        // All four elements are written in index order on every call, with no skipping of
        // defaults.
        output.encodeStringElement(descriptor, 0, config.prod);
        output.encodeStringElement(descriptor, 1, config.dev);
        output.encodeStringElement(descriptor, 2, config.preprod);
        output.encodeStringElement(descriptor, 3, config.mock);
        composite1.endStructure(descriptor);
    }
}
