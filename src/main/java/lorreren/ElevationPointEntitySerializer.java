/*
 * Provides Kotlin serialization for ElevationPointEntity as a structure of two int elements,
 * distance at index 0 and elevation at index 1. A single INSTANCE and one static descriptor serve
 * both encoding and decoding. Decoding hands a bit mask of the fields it saw to the entity's
 * checking constructor.
 */
package lorreren;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;


public final class ElevationPointEntitySerializer
        implements GeneratedSerializer {
    public static final ElevationPointEntitySerializer INSTANCE = new ElevationPointEntitySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Static initializers run in textual order, so INSTANCE is already set when the descriptor
        // captures it; both elements are added as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.lib.route.download.impl.entity.sheet.ElevationPointEntity", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("distance", false);
        pluginGeneratedSerialDescriptor.addElement("elevation", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int distance = 0;
        int elevation = 0;
        int seenMask = 0;
        // Reads element indices until -1, which marks the end of the structure. Index 0 sets
        // distance and bit 1, index 1 sets elevation and bit 2, and any other index throws
        // UnknownFieldException. A repeated index overwrites the earlier value and leaves the mask
        // unchanged; reading both fields gives mask 3.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    elevation = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                    continue;
                }
                distance = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // A missing field is rejected by the constructor, not by this loop, and only after
        // endStructure has run.
        return new ElevationPointEntity(seenMask, distance, elevation);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One IntSerializer per element, in descriptor index order.
        return new KSerializer[]{intSerializer, intSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        ElevationPointEntity elevationPointEntity = (ElevationPointEntity) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(elevationPointEntity, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoder2 = compositeEncoder;
        CompositeEncoder appHelpers = compositeEncoder2;
        // Writes the fields in index order; these indices must match the descriptor and
        // deserialize.
        appHelpers.encodeIntElement(pluginGeneratedSerialDescriptor, 0, elevationPointEntity.distance);
        appHelpers.encodeIntElement(pluginGeneratedSerialDescriptor, 1, elevationPointEntity.elevation);
        compositeEncoder2.endStructure(pluginGeneratedSerialDescriptor);
    }
}
