/*
 * Converts CreateActivityDto to and from kotlinx.serialization encoders through a descriptor of
 * eight snake_case elements. The index order of those elements is the contract every method here
 * relies on. deserialize reads elements in whatever order the decoder reports and records each one
 * as a bit in a mask. It then hands the values and the mask to the DTO's mask constructor, which
 * requires the first seven elements. serialize writes all eight elements in index order. Both
 * directions take the track serializers from CreateActivityDto.childSerializers, so the list shape
 * is defined in one place.
 */
package activities;

import serializer.ZonedDateTimeSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.time.ZonedDateTime;
import java.util.List;

public final class CreateActivityDtoSerializer implements GeneratedSerializer {
    public static final CreateActivityDtoSerializer INSTANCE = new CreateActivityDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is already assigned here because its initializer precedes this block in textual
        // order; the count 8 must match the addElement calls and both serializer arrays.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.useractivity.CreateActivityDto", INSTANCE, 8);
        // Element index equals call order, from route_id at 0 to platform at 7, and each index is
        // also the bit position in the decode mask.
        descriptorBuilder.addElement("route_id", false);
        descriptorBuilder.addElement("activity_start", false);
        descriptorBuilder.addElement("user_track", false);
        descriptorBuilder.addElement("raw_user_track", false);
        descriptorBuilder.addElement("active_duration", false);
        descriptorBuilder.addElement("total_duration", false);
        descriptorBuilder.addElement("distance_in_meters", false);
        // Only platform is marked optional, matching the DTO's "ANDROID" fallback; the other seven
        // are enforced by the mask check in the DTO constructor.
        descriptorBuilder.addElement("platform", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = CreateActivityDto.childSerializers;
        // Positions mirror the descriptor; both durations use DateTimePeriodIso8601Serializer, so
        // they travel as ISO-8601 period text.
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, ZonedDateTimeSerializer.INSTANCE, serializers[2], serializers[3], kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public final void b() {
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Every beginStructure is paired with the endStructure after the loop; inside, the decoder
        // may report elements in any order.
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] serializers = CreateActivityDto.childSerializers;
        composite.decodeSequentially();
        String routeId = null;
        ZonedDateTime activityStart = null;
        List userTrack = null;
        List rawUserTrack = null;
        kotlinx.datetime.DateTimePeriod activeDuration = null;
        kotlinx.datetime.DateTimePeriod totalDuration = null;
        String platform = null;
        // one bit per element that was present in the input
        int seenMask = 0;
        // Stays 0 when the element is absent, but then bit 64 is clear and the mask constructor
        // throws before the value is used.
        int distanceInMeters = 0;
        boolean reading = true;

        while (reading) {
            // -1 ends the loop, and any index outside 0 to 7 throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // If route_id appears twice, the later string replaces the first, and OR-ing
                    // the same bit again leaves the mask unchanged.
                    routeId = composite.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The current local is passed as the previous value, so the decoder decides
                    // how a repeated element combines with it.
                    activityStart = (ZonedDateTime) composite.decodeSerializableElement(desc, 1, ZonedDateTimeSerializer.INSTANCE, activityStart);
                    seenMask |= 2;
                    break;
                case 2:
                    userTrack = (List) composite.decodeSerializableElement(desc, 2, serializers[2], userTrack);
                    seenMask |= 4;
                    break;
                case 3:
                    rawUserTrack = (List) composite.decodeSerializableElement(desc, 3, serializers[3], rawUserTrack);
                    seenMask |= 8;
                    break;
                case 4:
                    activeDuration = (kotlinx.datetime.DateTimePeriod) composite.decodeSerializableElement(desc, 4, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, activeDuration);
                    seenMask |= 16;
                    break;
                case 5:
                    totalDuration = (kotlinx.datetime.DateTimePeriod) composite.decodeSerializableElement(desc, 5, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, totalDuration);
                    seenMask |= 32;
                    break;
                case 6:
                    distanceInMeters = composite.decodeIntElement(desc, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    platform = composite.decodeStringElement(desc, 7);
                    seenMask |= 128;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        // For example, input lacking only platform leaves seenMask at 127, so the constructor
        // substitutes "ANDROID"; input lacking total_duration gives 95 and the constructor throws.
        return new CreateActivityDto(seenMask, routeId, activityStart, userTrack, rawUserTrack, activeDuration, totalDuration, distanceInMeters, platform);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        CreateActivityDto dto = (CreateActivityDto) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
        // writer is a second reference to the same encoder, so the single endStructure call on
        // composite closes everything written through it.
        kotlinx.serialization.encoding.CompositeEncoder writer = composite;
        // Every element is written unconditionally in index order, so platform is always emitted
        // even when it holds its default.
        writer.encodeStringElement(desc, 0, dto.routeId);
        writer.encodeSerializableElement(desc, 1, ZonedDateTimeSerializer.INSTANCE, dto.activityStart);
        kotlinx.serialization.KSerializer[] serializers = CreateActivityDto.childSerializers;
        // These are the same nested list serializers deserialize uses, so encoded tracks decode
        // back to the same shape.
        writer.encodeSerializableElement(desc, 2, serializers[2], dto.userTrack);
        writer.encodeSerializableElement(desc, 3, serializers[3], dto.rawUserTrack);
        kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer durationSerializer = kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE;
        writer.encodeSerializableElement(desc, 4, durationSerializer, dto.activeDuration);
        writer.encodeSerializableElement(desc, 5, durationSerializer, dto.totalDuration);
        writer.encodeIntElement(desc, 6, dto.distanceInMeters);
        writer.encodeStringElement(desc, 7, dto.platform);
        composite.endStructure(desc);
    }
}
