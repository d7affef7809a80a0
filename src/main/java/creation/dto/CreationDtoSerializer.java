/*
 * Converts CreationDto to and from any kotlinx.serialization format through a ten-element
 * descriptor whose serial names, such as route_id and creation_state, differ from the Java field
 * names. deserialize reads elements in whatever order the decoder reports and sets one bit per
 * index seen. It hands the mask to CreationDto's constructor, which rejects missing required
 * fields. serialize always writes the required elements, and writes an optional one only when it
 * is non-null or the format asks for defaults. INSTANCE is reused by CreationDto's companion and
 * by CreationsDto's list serializer.
 */
package creation.dto;

import kotlin.jvm.internal.Intrinsics;
import app.route3.Difficulty;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import decathlon.reviews.ReviewsStatsDto;
import decathlon.reviews.ReviewsStatsDtoSerializer;
import decathlon.reviews.SportType;

public final class CreationDtoSerializer implements GeneratedSerializer {
    /**
     * Assigned in the static block before the descriptor is built, because the descriptor is
     * constructed with this instance.
     */
    public static final CreationDtoSerializer INSTANCE;
    /**
     * The element order declared here fixes the indices 0 to 9 that every switch case and bit
     * position below relies on.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    public final void b() {
    }

    /**
     * Returns one serializer per element index. Optional elements are wrapped with getNullable;
     * creation_date, duration, length_in_meters and creation_state are not. title is wrapped even
     * though the descriptor marks it required.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = CreationDto.childSerializers;
        return new KSerializer[]{
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[4]),
                kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE,
                IntSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[7]),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ReviewsStatsDtoSerializer.INSTANCE),
                serializers[9]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        KSerializer[] serializers = CreationDto.childSerializers;
        // Bit i is set when element i is read; for example, index 9 sets 512.
        int bitMask = 0;
        // Stays non-zero while elements remain, and becomes 0 when decodeElementIndex returns -1,
        // the end-of-structure marker.
        int reading = 1;
        CreationStateDto creationState = null;
        ReviewsStatsDto reviewsStats = null;
        String routeId = null;
        String imageUrl = null;
        String title = null;
        kotlinx.datetime.Instant creationDate = null;
        SportType sportType = null;
        kotlinx.datetime.DateTimePeriod duration = null;
        Difficulty difficultyLevel = null;
        // Stays 0 if length_in_meters is absent, but the constructor rejects that case through bit
        // 64.
        int lengthInMeters = 0;
        dec.decodeSequentially();

        while(true) {
            while(reading != 0) {
                // Indices arrive in the input's order, not necessarily 0 to 9, and each case
                // passes its current local as the previous value.
                int index = dec.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        bitMask |= 1;
                        routeId = (String)dec.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, routeId);
                        break;
                    case 1:
                        bitMask |= 2;
                        imageUrl = (String)dec.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, imageUrl);
                        break;
                    case 2:
                        bitMask |= 4;
                        // title is decoded as nullable, so an explicit null still sets bit 4 and
                        // satisfies the required check, leaving the field null.
                        title = (String)dec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, title);
                        break;
                    case 3:
                        bitMask |= 8;
                        creationDate = (kotlinx.datetime.Instant)dec.decodeSerializableElement(desc, 3, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, creationDate);
                        break;
                    case 4:
                        bitMask |= 16;
                        sportType = (SportType)dec.decodeNullableSerializableElement(desc, 4, serializers[4], sportType);
                        break;
                    case 5:
                        bitMask |= 32;
                        duration = (kotlinx.datetime.DateTimePeriod)dec.decodeSerializableElement(desc, 5, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, duration);
                        break;
                    case 6:
                        bitMask |= 64;
                        lengthInMeters = dec.decodeIntElement(desc, 6);
                        break;
                    case 7:
                        bitMask |= 128;
                        difficultyLevel = (Difficulty)dec.decodeNullableSerializableElement(desc, 7, serializers[7], difficultyLevel);
                        break;
                    case 8:
                        bitMask |= 256;
                        reviewsStats = (ReviewsStatsDto)dec.decodeNullableSerializableElement(desc, 8, ReviewsStatsDtoSerializer.INSTANCE, reviewsStats);
                        break;
                    case 9:
                        bitMask |= 512;
                        creationState = (CreationStateDto)dec.decodeSerializableElement(desc, 9, serializers[9], creationState);
                        break;
                    default:
                        // Any index outside 0 to 9 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure once every element is read. The constructor then checks the
            // mask and may throw.
            dec.endStructure(desc);
            return new CreationDto(bitMask, routeId, imageUrl, title, creationDate, sportType, duration, lengthInMeters, difficultyLevel, reviewsStats, creationState);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        CreationDto value = (CreationDto) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // An optional element is skipped when it is null unless shouldEncodeElementDefault reports
        // that the format wants defaults. For example, a null routeId with defaults off produces
        // no route_id key.
        if (output.shouldEncodeElementDefault(desc, 0) || value.routeId != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.routeId);
        }

        if (output.shouldEncodeElementDefault(desc, 1) || value.imageUrl != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.imageUrl);
        }

        // title is always written, as a null if it is null, because the descriptor marks it
        // required.
        output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.title);
        output.encodeSerializableElement(desc, 3, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.creationDate);
        if (output.shouldEncodeElementDefault(desc, 4) || value.sportType != null) {
            output.encodeNullableSerializableElement(desc, 4, CreationDto.childSerializers[4], value.sportType);
        }

        output.encodeSerializableElement(desc, 5, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, value.duration);
        output.encodeIntElement(desc, 6, value.lengthInMeters);
        if (output.shouldEncodeElementDefault(desc, 7) || value.difficultyLevel != null) {
            output.encodeNullableSerializableElement(desc, 7, CreationDto.childSerializers[7], value.difficultyLevel);
        }

        if (output.shouldEncodeElementDefault(desc, 8) || value.reviewsStats != null) {
            output.encodeNullableSerializableElement(desc, 8, ReviewsStatsDtoSerializer.INSTANCE, value.reviewsStats);
        }

        // creation_state is written through the same enum serializer that deserialize uses for
        // index 9, so values round-trip by name.
        output.encodeSerializableElement(desc, 9, CreationDto.childSerializers[9], value.state);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        CreationDtoSerializer serializer = new CreationDtoSerializer();
        INSTANCE = serializer;
        // The 10 matches the addElement calls below, and each boolean marks whether that element
        // is optional. The optional indices 0, 1, 4, 7 and 8 give mask 403, and 403 + 620 = 1023,
        // so they are exactly the elements outside CreationDto's required mask.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.creation.CreationDto", serializer, 10);
        desc.addElement("route_id", true);
        desc.addElement("image_url", true);
        desc.addElement("title", false);
        desc.addElement("creation_date", false);
        desc.addElement("sport_type", true);
        desc.addElement("duration", false);
        desc.addElement("length_in_meters", false);
        // The serial name difficulty maps to the difficultyLevel field at index 7.
        desc.addElement("difficulty", true);
        desc.addElement("reviews_stats", true);
        desc.addElement("creation_state", false);
        descriptor = desc;
    }
}
