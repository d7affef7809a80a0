/*
 * Encodes and decodes UserFavoriteDto as a ten-element structure with snake_case keys. The static
 * block creates the single instance and a descriptor whose element order fixes the indices used
 * everywhere else: eight required elements, then optional difficulty and sport_type. deserialize
 * reads elements in whatever order the decoder reports, records each one as a bit in a mask, and
 * passes the mask to the DTO constructor. That constructor throws for a missing required element
 * and fills in OTHER for a missing optional one. serialize writes the eight required elements
 * unconditionally and the two enums only when defaults are requested or the value is not OTHER, so
 * decoding the output restores the same value.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer;

import java.time.ZonedDateTime;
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
import kotlinx.serialization.internal.StringSerializer;
import decathlon.reviews.SportType;
import serializer.ZonedDateTimeSerializer;

public final class UserFavoriteDtoSerializer implements GeneratedSerializer {
    public static final UserFavoriteDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    static {
        UserFavoriteDtoSerializer userFavoriteDtoSerializer = new UserFavoriteDtoSerializer();
        INSTANCE = userFavoriteDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.UserFavoriteDto", userFavoriteDtoSerializer, 10);
        pluginGeneratedSerialDescriptor.addElement("route_id", false);
        pluginGeneratedSerialDescriptor.addElement("added_at", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("average_rating", false);
        pluginGeneratedSerialDescriptor.addElement("reviews_count", false);
        pluginGeneratedSerialDescriptor.addElement("image_url", false);
        pluginGeneratedSerialDescriptor.addElement("estimated_duration", false);
        pluginGeneratedSerialDescriptor.addElement("length_in_meters", false);
        // true marks the element as optional, which is why the DTO's mask check skips bits 8 and
        // 9.
        pluginGeneratedSerialDescriptor.addElement("difficulty", true);
        pluginGeneratedSerialDescriptor.addElement("sport_type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializerArr = UserFavoriteDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must line up with the descriptor. average_rating and image_url are nullable,
        // added_at uses ZonedDateTimeSerializer, estimated_duration uses the ISO 8601 period
        // serializer, and the last two come from the DTO's enum serializers.
        return new KSerializer[]{stringSerializer, ZonedDateTimeSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), DateTimePeriodIso8601Serializer.INSTANCE, IntSerializer.INSTANCE, serializerArr[8], serializerArr[9]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializerArr = UserFavoriteDto.childSerializers;
        beginStructure.decodeSequentially();
        boolean z = true;
        // Each decoded index sets bit 1 << index in i, so a complete input ends with i = 1023 and
        // one without difficulty ends with 767.
        int i = 0;
        // The nulls and zeros below are placeholders. A missing required element throws in the
        // constructor, and a missing optional one is replaced by OTHER, so these defaults never
        // survive into the DTO.
        String str = null;
        ZonedDateTime zonedDateTime = null;
        String str2 = null;
        Double d = null;
        String str3 = null;
        DateTimePeriod duration = null;
        Difficulty difficultyLevelDto = null;
        SportType sportType = null;
        int i2 = 0;
        int i3 = 0;
        // The loop runs until index -1 clears z; the else branch then closes the structure and
        // builds the DTO.
        while (true) {
            if (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        continue;
                    case 0:
                        str = beginStructure.decodeStringElement(descriptor2, 0);
                        i |= 1;
                        continue;
                    case 1:
                        zonedDateTime = (ZonedDateTime) beginStructure.decodeSerializableElement(descriptor2, 1, ZonedDateTimeSerializer.INSTANCE, zonedDateTime);
                        i |= 2;
                        continue;
                    case 2:
                        str2 = beginStructure.decodeStringElement(descriptor2, 2);
                        i |= 4;
                        continue;
                    case 3:
                        // average_rating accepts an explicit null while still setting bit 3, so a
                        // null value and a missing key differ: a missing key makes the constructor
                        // throw.
                        d = (Double) beginStructure.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, d);
                        i |= 8;
                        continue;
                    case 4:
                        i2 = beginStructure.decodeIntElement(descriptor2, 4);
                        i |= 16;
                        continue;
                    case 5:
                        str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, str3);
                        i |= 32;
                        continue;
                    case 6:
                        duration = (DateTimePeriod) beginStructure.decodeSerializableElement(descriptor2, 6, DateTimePeriodIso8601Serializer.INSTANCE, duration);
                        i |= 64;
                        continue;
                    case 7:
                        i3 = beginStructure.decodeIntElement(descriptor2, 7);
                        i |= 128;
                        continue;
                    case 8:
                        // Enum values come from the DTO's shared serializers. Reading one sets bit
                        // 8 (256), so the constructor keeps the decoded value instead of OTHER.
                        difficultyLevelDto = (Difficulty) beginStructure.decodeSerializableElement(descriptor2, 8, serializerArr[8], difficultyLevelDto);
                        i |= 256;
                        continue;
                    case 9:
                        sportType = (SportType) beginStructure.decodeSerializableElement(descriptor2, 9, serializerArr[9], sportType);
                        i |= 512;
                        continue;
                    default:
                        // Any index outside 0 to 9 aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                beginStructure.endStructure(descriptor2);
                return new UserFavoriteDto(i, str, zonedDateTime, str2, d, i2, str3, duration, i3, difficultyLevelDto, sportType);
            }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserFavoriteDto userFavoriteDto = (UserFavoriteDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(userFavoriteDto, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        CompositeEncoder encoderImpl = beginStructure;
        encoderImpl.encodeStringElement(descriptor2, 0, userFavoriteDto.routeId);
        // Uses the same serializer as the decode path for index 1, so written values read back
        // through it.
        encoderImpl.encodeSerializableElement(descriptor2, 1, ZonedDateTimeSerializer.INSTANCE, userFavoriteDto.addedAt);
        encoderImpl.encodeStringElement(descriptor2, 2, userFavoriteDto.title);
        encoderImpl.encodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, userFavoriteDto.averageRating);
        encoderImpl.encodeIntElement(descriptor2, 4, userFavoriteDto.reviewsCount);
        encoderImpl.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, userFavoriteDto.imageUrl);
        // estimated_duration is written as an ISO 8601 period string by
        // DateTimePeriodIso8601Serializer.
        encoderImpl.encodeSerializableElement(descriptor2, 6, DateTimePeriodIso8601Serializer.INSTANCE, userFavoriteDto.estimatedDuration);
        encoderImpl.encodeIntElement(descriptor2, 7, userFavoriteDto.lengthInMeters);
        // Optional fields are only written when they differ from their OTHER default, unless defaults are forced
        if (encoderImpl.shouldEncodeElementDefault(descriptor2, 8) || userFavoriteDto.difficulty != Difficulty.OTHER) {
            encoderImpl.encodeSerializableElement(descriptor2, 8, UserFavoriteDto.childSerializers[8], userFavoriteDto.difficulty);
        }
        // For example, a value with difficulty OTHER and a non-OTHER sportType writes only
        // sport_type. Reading it back sets bit 9 but not bit 8, so the constructor restores
        // difficulty as OTHER.
        if (encoderImpl.shouldEncodeElementDefault(descriptor2, 9) || userFavoriteDto.sportType != SportType.OTHER) {
            encoderImpl.encodeSerializableElement(descriptor2, 9, UserFavoriteDto.childSerializers[9], userFavoriteDto.sportType);
        }
        // Closes the structure opened by beginStructure above and must follow all element writes.
        beginStructure.endStructure(descriptor2);
    }
}
