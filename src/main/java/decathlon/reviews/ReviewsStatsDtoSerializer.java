/*
 * Converts ReviewsStatsDto to and from kotlinx.serialization formats, using one shared instance
 * and a descriptor built in the static initializer. The descriptor declares two required elements:
 * average_rating at index 0 and count at index 1. serialize writes them in that order. deserialize
 * reads elements by index in any order and records which ones arrived in a bitmask, which the
 * ReviewsStatsDto constructor then checks.
 */
package decathlon.reviews;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReviewsStatsDtoSerializer implements GeneratedSerializer {
    public static final ReviewsStatsDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = ReviewsStatsDtoSerializer.descriptor;
        CompositeDecoder decoding = decoder.beginStructure(descriptor);
        // The result is ignored, so decoding always runs through the index loop below.
        decoding.decodeSequentially();
        // These defaults survive only if an element never arrives, and then the constructor's mask
        // check throws.
        double averageRating = 0.0;
        boolean readNext = true;
        int seenMask = 0;
        int count = 0;

        while (readNext) {
            // Returns the index of the next element, or -1 once the structure has no more
            // elements.
            int index = decoding.decodeElementIndex(descriptor);
            switch (index) {
                case 0:
                    averageRating = decoding.decodeDoubleElement(descriptor, 0);
                    // Each decoded element sets its own bit; reading both gives mask 3.
                    seenMask |= 1;
                    break;

                case 1:
                    count = decoding.decodeIntElement(descriptor, 1);
                    seenMask |= 2;
                    break;

                case -1:
                    readNext = false;
                    break;

                default:
                    // Any index other than 0, 1 or -1 is an element this descriptor does not
                    // declare, so decoding stops with an error.
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure only after the loop sees -1, so the decoder is consistent for
        // whatever it reads next.
        decoding.endStructure(descriptor);

        return new ReviewsStatsDto(seenMask, averageRating, count);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the element indexes: Double for 0, Int for 1.
        return new KSerializer[]{(KSerializer)DoubleSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        ReviewsStatsDto value = (ReviewsStatsDto) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = ReviewsStatsDtoSerializer.descriptor;
        CompositeEncoder encoding = encoder.beginStructure(descriptor);
        CompositeEncoder structureEncoder = encoding;
        structureEncoder.encodeDoubleElement(descriptor, 0, value.averageRating);
        structureEncoder.encodeIntElement(descriptor, 1, value.count);
        encoding.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }

    static  {
        ReviewsStatsDtoSerializer serializer = new ReviewsStatsDtoSerializer();
        INSTANCE = serializer;
        // The serial name is a fixed string independent of this class's package. The final 2 is
        // the element count, which must match the addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.ReviewsStatsDto", serializer, 2);
        // false marks each element as not optional, so input that lacks it is rejected.
        serialDescriptor.addElement("average_rating", false);
        serialDescriptor.addElement("count", false);
        descriptor = serialDescriptor;
    }
}
