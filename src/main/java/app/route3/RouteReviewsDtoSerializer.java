/*
 * Encodes and decodes RouteReviewsDto as a structure with reviews_stats and reviews. The
 * statistics go through ReviewsStatsDtoSerializer wrapped as nullable, and the review list goes
 * through the list serializer kept in RouteReviewsDto.childSerializers. This way childSerializers,
 * deserialize and serialize all agree on the same element serializers. deserialize collects
 * elements and a seen-mask, then leaves the completeness check to the DTO constructor.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import decathlon.reviews.ReviewsStatsDto;
import decathlon.reviews.ReviewsStatsDtoSerializer;

public final class RouteReviewsDtoSerializer implements GeneratedSerializer {
    public static final RouteReviewsDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    static {
        RouteReviewsDtoSerializer routeReviewsDtoSerializer = new RouteReviewsDtoSerializer();
        INSTANCE = routeReviewsDtoSerializer;
        // Both elements are required: reviews_stats is index 0 and reviews is index 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.RouteReviewsDto", routeReviewsDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("reviews_stats", false);
        pluginGeneratedSerialDescriptor.addElement("reviews", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 reuses the DTO's static list serializer rather than building a new one.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ReviewsStatsDtoSerializer.INSTANCE), RouteReviewsDto.childSerializers[1]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializerArr = RouteReviewsDto.childSerializers;
        beginStructure.decodeSequentially();
        int i = 0;
        List list = null;
        ReviewsStatsDto reviewsStatsDto = null;
        boolean z = true;
        while (z) {
            // Reading both elements gives i = 3. Input with only reviews gives i = 2, and the
            // constructor then throws; unknown indices throw at once.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                reviewsStatsDto = (ReviewsStatsDto) beginStructure.decodeNullableSerializableElement(descriptor2, 0, ReviewsStatsDtoSerializer.INSTANCE, reviewsStatsDto);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                list = (List) beginStructure.decodeSerializableElement(descriptor2, 1, serializerArr[1], list);
                i |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new RouteReviewsDto(i, reviewsStatsDto, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RouteReviewsDto routeReviewsDto = (RouteReviewsDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(routeReviewsDto, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        RouteReviewsDtoCompanion routeReviewsDtoCompanion = RouteReviewsDto.Companion;
        // reviewsStats goes through the nullable path, so a null value is accepted for index 0.
        beginStructure.encodeNullableSerializableElement(descriptor2, 0, ReviewsStatsDtoSerializer.INSTANCE, routeReviewsDto.reviewsStats);
        beginStructure.encodeSerializableElement(descriptor2, 1, RouteReviewsDto.childSerializers[1], routeReviewsDto.reviews);
        beginStructure.endStructure(descriptor2);
    }
}
