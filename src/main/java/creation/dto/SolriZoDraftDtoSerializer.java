/*
 * Converts SolriZoDraftDto to and from kotlinx.serialization formats through one shared INSTANCE.
 * Its descriptor has six elements, with only sport_type optional. The track and sport type
 * serializers come from SolriZoDraftDto.childSerializers at indices 3 and 5. deserialize collects
 * the values and a bit mask of seen indices for the DTO's seenFields constructor. serialize writes
 * the first five elements always, and sport_type only when it is set or the format encodes
 * defaults.
 */
package creation.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serializer.ZonedDateTimeSerializer;

import decathlon.reviews.SportType;

import java.time.ZonedDateTime;
import java.util.List;

public final class SolriZoDraftDtoSerializer implements GeneratedSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final SolriZoDraftDtoSerializer INSTANCE;

    static {
        INSTANCE = new SolriZoDraftDtoSerializer();
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor(
                "com.torrodex.outdoor.api.dto.creation.SolriZoDraftDto", INSTANCE,
                6);
        // Order fixes each element's index and seen bit. Unlike the completed DTO, creation_end is
        // decoded and encoded here as a non-null element.
        elements.addElement("creation_start", false);
        elements.addElement("creation_end", false);
        elements.addElement("total_duration", false);
        elements.addElement("user_track", false);
        elements.addElement("distance_in_meters", false);
        elements.addElement("sport_type", true);
        descriptor = elements;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void b() {
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] childSerializers = SolriZoDraftDto.childSerializers;
        input.decodeSequentially();
        boolean reading = true;
        ZonedDateTime creationStart = null;
        ZonedDateTime creationEnd = null;
        kotlinx.datetime.DateTimePeriod totalDuration = null;
        // distance_in_meters is a primitive int, so it stays 0 until it is decoded.
        int distanceInMeters = 0;
        List userTrack = null;
        SportType sportType = null;
        // Bit values 1, 2, 4, 8, 16 and 32 mark elements 0 to 5. For example, input with
        // everything except sport_type gives 31.
        int seenFields = 0;
        while (reading) {
            // -1 ends the loop, and any index above 5 throws UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    creationStart = (ZonedDateTime) input.decodeSerializableElement(
                            desc, 0, ZonedDateTimeSerializer.INSTANCE, creationStart);
                    seenFields |= 1;
                    break;
                case 1:
                    creationEnd = (ZonedDateTime) input.decodeSerializableElement(desc, 1,
                            ZonedDateTimeSerializer.INSTANCE, creationEnd);
                    seenFields |= 2;
                    break;
                case 2:
                    totalDuration = (kotlinx.datetime.DateTimePeriod) input.decodeSerializableElement(desc, 2,
                            kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, totalDuration);
                    seenFields |= 4;
                    break;
                case 3:
                    userTrack = (List) input.decodeSerializableElement(desc, 3,
                            childSerializers[3], userTrack);
                    seenFields |= 8;
                    break;
                case 4:
                    distanceInMeters = input.decodeIntElement(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // The sport type may arrive as null as well as be absent.
                    sportType = (SportType) input.decodeNullableSerializableElement(desc, 5,
                            childSerializers[5], sportType);
                    seenFields |= 32;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Any check for missing elements is left to the DTO constructor that receives seenFields.
        return new SolriZoDraftDto(seenFields, creationStart, creationEnd, totalDuration, userTrack,
                distanceInMeters, sportType);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] childSerializers = SolriZoDraftDto.childSerializers;
        // Order must match the descriptor. Only the sport type serializer is wrapped as nullable,
        // and distance uses the primitive int serializer.
        return new kotlinx.serialization.KSerializer[]{
                ZonedDateTimeSerializer.INSTANCE, ZonedDateTimeSerializer.INSTANCE,
                kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, childSerializers[3],
                IntSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(childSerializers[5])
        };
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        SolriZoDraftDto dto = (SolriZoDraftDto) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        SolriZoDraftDtoCompanion companion = SolriZoDraftDto.Companion;
        ZonedDateTimeSerializer dateTimeSerializer = ZonedDateTimeSerializer.INSTANCE;
        kotlinx.serialization.encoding.CompositeEncoder writer = output;
        writer.encodeSerializableElement(desc, 0, dateTimeSerializer, dto.creationStart);
        writer.encodeSerializableElement(desc, 1, dateTimeSerializer, dto.creationEnd);
        writer.encodeSerializableElement(desc, 2, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, dto.totalDuration);
        kotlinx.serialization.KSerializer[] childSerializers = SolriZoDraftDto.childSerializers;
        writer.encodeSerializableElement(desc, 3, childSerializers[3], dto.userTrack);
        writer.encodeIntElement(desc, 4, dto.distanceInMeters);
        // The optional sport type is written when defaults are encoded or when it is set.
        boolean encodeDefaults = writer.shouldEncodeElementDefault(desc, 5);
        SportType sportType = dto.sportType;
        if (encodeDefaults || sportType != null) {
            writer.encodeNullableSerializableElement(desc, 5, childSerializers[5], sportType);
        }
        output.endStructure(desc);
    }
}
