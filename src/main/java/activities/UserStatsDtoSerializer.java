/*
 * Maps UserStatsDto to and from kotlinx.serialization encoders through a three-element descriptor
 * in which every element is optional and nullable. deserialize collects whichever elements appear
 * into locals and a presence mask, then passes both to the DTO's mask constructor. Nothing is
 * required, so an empty structure yields an all-null instance. serialize skips null fields unless
 * the encoder asks for defaults, so its output decodes back to an equal object.
 */
package activities;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserStatsDtoSerializer implements GeneratedSerializer {
    public static final UserStatsDtoSerializer INSTANCE = new UserStatsDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is already assigned because its initializer comes before this block; the count
        // 3 must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.useractivity.UserStatsDto", INSTANCE, 3);
        // All three are optional, matching the null each field gets in the DTO constructor when
        // its bit is clear.
        descriptorBuilder.addElement("total_distance_in_meters", true);
        descriptorBuilder.addElement("total_duration", true);
        descriptorBuilder.addElement("total_number_of_activities", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Each base serializer is wrapped with getNullable so an explicit null element is
        // accepted; order must match the descriptor indices 0 to 2.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer)};
    }

    public final void b() {
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        boolean reading = true;
        Integer totalDistanceInMeters = null;
        kotlinx.datetime.DateTimePeriod totalDuration = null;
        Integer totalNumberOfActivities = null;
        // one bit per element that was present in the input
        int seenMask = 0;

        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // The nested checks act as a switch: -1 ends the loop, 0 to 2 pick a field, and any
            // other index throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }

                        // A null value decodes without error and still sets the bit, which the
                        // constructor then turns into a null field either way.
                        totalNumberOfActivities = (Integer) composite.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, totalNumberOfActivities);
                        seenMask |= 4;
                    } else {
                        totalDuration = (kotlinx.datetime.DateTimePeriod) composite.decodeNullableSerializableElement(desc, 1, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, totalDuration);
                        seenMask |= 2;
                    }
                } else {
                    totalDistanceInMeters = (Integer) composite.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, totalDistanceInMeters);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.endStructure(desc);
        // For example, input holding only total_number_of_activities = 3 leaves seenMask at 4,
        // giving null distance and duration and a count of 3.
        return new UserStatsDto(seenMask, totalDistanceInMeters, totalDuration, totalNumberOfActivities);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        UserStatsDto dto = (UserStatsDto) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);

        // shouldEncodeElementDefault reports whether the encoder wants default values written, and
        // null is the default here; with distance 1200 and the other two null, an encoder
        // returning false gets only total_distance_in_meters.
        boolean encodeDistance = composite.shouldEncodeElementDefault(desc, 0);
        Integer totalDistanceInMeters = dto.totalDistanceInMeters;
        if (encodeDistance || totalDistanceInMeters != null) {
            composite.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, totalDistanceInMeters);
        }

        boolean encodeDuration = composite.shouldEncodeElementDefault(desc, 1);
        kotlinx.datetime.DateTimePeriod totalDuration = dto.totalDuration;
        if (encodeDuration || totalDuration != null) {
            composite.encodeNullableSerializableElement(desc, 1, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, totalDuration);
        }

        boolean encodeActivities = composite.shouldEncodeElementDefault(desc, 2);
        Integer totalNumberOfActivities = dto.totalNumberOfActivities;
        if (encodeActivities || totalNumberOfActivities != null) {
            composite.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, totalNumberOfActivities);
        }

        // Closes the structure even when all three fields were null and nothing was written.
        composite.endStructure(desc);
    }
}
