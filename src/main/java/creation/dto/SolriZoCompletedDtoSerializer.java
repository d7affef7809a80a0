/*
 * Converts SolriZoCompletedDto to and from kotlinx.serialization formats through one shared
 * INSTANCE. The static descriptor lists eleven elements in the same order as the DTO's fields and
 * its serializers array, with lang the only optional one. deserialize accepts elements in whatever
 * order the decoder reports them, records each index as a bit and passes that mask to the DTO
 * constructor, which validates it. serialize writes all eleven elements in index order.
 */
package creation.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serializer.ZonedDateTimeSerializer;

import decathlon.reviews.SportType;

import java.time.ZonedDateTime;
import java.util.List;

public final class SolriZoCompletedDtoSerializer implements GeneratedSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final SolriZoCompletedDtoSerializer INSTANCE;

    static {
        // INSTANCE is created before the descriptor because the descriptor takes the serializer as
        // a constructor argument.
        INSTANCE = new SolriZoCompletedDtoSerializer();
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor(
                "com.torrodex.outdoor.api.dto.creation.SolriZoCompletedDto", INSTANCE, 11);
        // Each name is the element's key in the format, and the boolean marks it optional, which
        // is true only for lang. Position here fixes the index used by each switch case, seen bit
        // and serializers lookup.
        elements.addElement("creation_start", false);
        elements.addElement("creation_end", false);
        elements.addElement("total_duration", false);
        elements.addElement("lang", true);
        elements.addElement("user_track", false);
        elements.addElement("distance_in_meters", false);
        elements.addElement("positive_elevation_in_meters", false);
        elements.addElement("sport_type", false);
        elements.addElement("title", false);
        elements.addElement("description", false);
        elements.addElement("photos", false);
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
        kotlinx.serialization.KSerializer[] serializers = SolriZoCompletedDto.serializers;
        input.decodeSequentially();
        boolean reading = true;
        ZonedDateTime creationStart = null;
        ZonedDateTime creationEnd = null;
        kotlinx.datetime.DateTimePeriod totalDuration = null;
        String lang = null;
        List userTrack = null;
        Integer distanceInMeters = null;
        Integer positiveElevationInMeters = null;
        SportType sportType = null;
        String title = null;
        String description = null;
        List photos = null;
        // Bit i is set when element i is decoded. For example, reading creation_start, lang and
        // photos gives 1 | 8 | 1024 = 1033.
        int seenFields = 0;
        while (reading) {
            // -1 ends the loop, indices 0 to 10 match the descriptor, and any other index throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // creation_start and total_duration use the non-null decode call.
                    // creation_end, user_track and the two integers use the nullable call, so null
                    // is accepted for them.
                    creationStart = (ZonedDateTime) input.decodeSerializableElement(desc, 0,
                            ZonedDateTimeSerializer.INSTANCE, creationStart);
                    seenFields |= 1;
                    break;
                case 1:
                    creationEnd = (ZonedDateTime) input.decodeNullableSerializableElement(desc, 1,
                            ZonedDateTimeSerializer.INSTANCE, creationEnd);
                    seenFields |= 2;
                    break;
                case 2:
                    totalDuration = (kotlinx.datetime.DateTimePeriod) input.decodeSerializableElement(desc, 2,
                            kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, totalDuration);
                    seenFields |= 4;
                    break;
                case 3:
                    // lang, title and description are decoded as plain strings, never null.
                    lang = input.decodeStringElement(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    userTrack = (List) input.decodeNullableSerializableElement(desc, 4,
                            serializers[4], userTrack);
                    seenFields |= 16;
                    break;
                case 5:
                    distanceInMeters = (Integer) input.decodeNullableSerializableElement(desc, 5,
                            IntSerializer.INSTANCE, distanceInMeters);
                    seenFields |= 32;
                    break;
                case 6:
                    positiveElevationInMeters = (Integer) input.decodeNullableSerializableElement(desc, 6,
                            IntSerializer.INSTANCE, positiveElevationInMeters);
                    seenFields |= 64;
                    break;
                case 7:
                    sportType = (SportType) input.decodeSerializableElement(desc, 7,
                            serializers[7], sportType);
                    seenFields |= 128;
                    break;
                case 8:
                    title = input.decodeStringElement(desc, 8);
                    seenFields |= 256;
                    break;
                case 9:
                    description = input.decodeStringElement(desc, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    photos = (List) input.decodeSerializableElement(desc, 10,
                            serializers[10], photos);
                    seenFields |= 1024;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        // The structure is closed before building the DTO, and required-element checks then happen
        // in the DTO's seenFields constructor.
        input.endStructure(desc);
        return new SolriZoCompletedDto(seenFields, creationStart, creationEnd, totalDuration, lang,
                userTrack, distanceInMeters, positiveElevationInMeters, sportType, title, description, photos);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The returned array follows descriptor order. Elements 1, 4, 5 and 6 are wrapped as
        // nullable to match the nullable decode and encode calls.
        kotlinx.serialization.KSerializer nullableDateTime = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ZonedDateTimeSerializer.INSTANCE);
        kotlinx.serialization.KSerializer[] serializers = SolriZoCompletedDto.serializers;
        return new kotlinx.serialization.KSerializer[]{
                ZonedDateTimeSerializer.INSTANCE,
                nullableDateTime,
                kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE,
                StringSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[4]),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                serializers[7],
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                serializers[10]};
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // Every element is written, including lang even when it equals the locale default, so
        // output always carries all eleven elements.
        SolriZoCompletedDto dto = (SolriZoCompletedDto) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        ZonedDateTimeSerializer dateTimeSerializer = ZonedDateTimeSerializer.INSTANCE;
        SolriZoCompletedDtoCompanion companion = SolriZoCompletedDto.Companion;
        kotlinx.serialization.encoding.CompositeEncoder writer = output;
        writer.encodeSerializableElement(desc, 0, dateTimeSerializer,
                dto.creationStart);
        // creation_end, user_track and the two integers go through nullable encoding, so a null
        // value is written as an element rather than causing a failure.
        writer.encodeNullableSerializableElement(desc, 1, dateTimeSerializer,
                dto.creationEnd);
        writer.encodeSerializableElement(desc, 2, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE,
                dto.totalDuration);
        writer.encodeStringElement(desc, 3, dto.lang);
        kotlinx.serialization.KSerializer[] serializers = SolriZoCompletedDto.serializers;
        writer.encodeNullableSerializableElement(desc, 4, serializers[4],
                dto.userTrack);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        writer.encodeNullableSerializableElement(desc, 5, intSerializer,
                dto.distanceInMeters);
        writer.encodeNullableSerializableElement(desc, 6, intSerializer,
                dto.positiveElevationInMeters);
        writer.encodeSerializableElement(desc, 7, serializers[7],
                dto.sportType);
        writer.encodeStringElement(desc, 8, dto.title);
        writer.encodeStringElement(desc, 9, dto.description);
        writer.encodeSerializableElement(desc, 10, serializers[10],
                dto.photos);
        output.endStructure(desc);
    }
}
