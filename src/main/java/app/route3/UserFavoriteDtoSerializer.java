package app.route3;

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
import serializers.InstantSerializer;

/**
 * Serializer for UserFavoriteDto with ten elements. Indexes 0 to 7 are required and 8 and 9
 * optional, and each index maps to mask bit 1 << index.
 */
public final class UserFavoriteDtoSerializer implements GeneratedSerializer {
    public static final UserFavoriteDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final void b() {
    }

    static {
        UserFavoriteDtoSerializer userFavoriteDtoSerializer = new UserFavoriteDtoSerializer();
        INSTANCE = userFavoriteDtoSerializer;
        // Element count 10 must match the addElement calls. The true flag on difficulty and
        // sport_type marks those two as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.UserFavoriteDto", userFavoriteDtoSerializer, 10);
        pluginGeneratedSerialDescriptor.addElement("route_id", false);
        pluginGeneratedSerialDescriptor.addElement("added_at", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("average_rating", false);
        pluginGeneratedSerialDescriptor.addElement("reviews_count", false);
        pluginGeneratedSerialDescriptor.addElement("image_url", false);
        pluginGeneratedSerialDescriptor.addElement("estimated_duration", false);
        pluginGeneratedSerialDescriptor.addElement("length_in_meters", false);
        pluginGeneratedSerialDescriptor.addElement("difficulty", true);
        pluginGeneratedSerialDescriptor.addElement("sport_type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializerArr = UserFavoriteDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array follows the element indexes. averageRating and imageUrl are nullable wrappers,
        // addedAt uses InstantSerializer, and the two enums come from
        // UserFavoriteDto.childSerializers.
        return new KSerializer[]{stringSerializer, InstantSerializer.INSTANCE, stringSerializer, sr.a_2.u0(DoubleSerializer.INSTANCE), IntSerializer.INSTANCE, sr.a_2.u0(stringSerializer), w80.b_2.a, IntSerializer.INSTANCE, serializerArr[8], serializerArr[9]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ak.h_2.C(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializerArr = UserFavoriteDto.childSerializers;
        beginStructure.u();
        boolean z = true;
        int i = 0;
        String str = null;
        ZonedDateTime zonedDateTime = null;
        String str2 = null;
        Double d = null;
        String str3 = null;
        v80.e_2 duration = null;
        DifficultyLevelDto difficultyLevelDto = null;
        SportType sportType = null;
        int i2 = 0;
        int i3 = 0;
        // Loops until index -1, setting bit 1 << index for each element read. For example, the
        // eight required fields give i = 255, and difficulty adds 256.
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
                        // added_at is read with InstantSerializer into a ZonedDateTime.
                        zonedDateTime = (ZonedDateTime) beginStructure.decodeSerializableElement(descriptor2, 1, InstantSerializer.INSTANCE, zonedDateTime);
                        i |= 2;
                        continue;
                    case 2:
                        str2 = beginStructure.decodeStringElement(descriptor2, 2);
                        i |= 4;
                        continue;
                    case 3:
                        // average_rating and image_url accept null yet still set their bits, so a
                        // present null passes the required check.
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
                        duration = (v80.e_2) beginStructure.decodeSerializableElement(descriptor2, 6, w80.b_2.a, duration);
                        i |= 64;
                        continue;
                    case 7:
                        i3 = beginStructure.decodeIntElement(descriptor2, 7);
                        i |= 128;
                        continue;
                    case 8:
                        difficultyLevelDto = (DifficultyLevelDto) beginStructure.decodeSerializableElement(descriptor2, 8, serializerArr[8], difficultyLevelDto);
                        i |= 256;
                        continue;
                    case 9:
                        sportType = (SportType) beginStructure.decodeSerializableElement(descriptor2, 9, serializerArr[9], sportType);
                        i |= 512;
                        continue;
                    default:
                        // Indexes beyond 9 are rejected rather than skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                beginStructure.endStructure(descriptor2);
                // Required-field checks and the OTHER defaults are applied in the constructor, not
                // here.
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
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(userFavoriteDto, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        d8.c_2 encoderImpl = (d8.c_2) beginStructure;
        // Elements are written in index order. Required ones are always written, and the nullable
        // ones are written even when null.
        encoderImpl.J(descriptor2, 0, userFavoriteDto.routeId);
        encoderImpl.I(descriptor2, 1, InstantSerializer.INSTANCE, userFavoriteDto.addedAt);
        encoderImpl.J(descriptor2, 2, userFavoriteDto.title);
        encoderImpl.encodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, userFavoriteDto.averageRating);
        encoderImpl.H(4, userFavoriteDto.reviewsCount, descriptor2);
        encoderImpl.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, userFavoriteDto.imageUrl);
        encoderImpl.I(descriptor2, 6, w80.b_2.a, userFavoriteDto.estimatedDuration);
        encoderImpl.H(7, userFavoriteDto.lengthInMeters, descriptor2);
        // Optional fields are only written when they differ from their OTHER default, unless defaults are forced
        if (encoderImpl.n(descriptor2) || userFavoriteDto.difficulty != DifficultyLevelDto.OTHER) {
            encoderImpl.I(descriptor2, 8, UserFavoriteDto.childSerializers[8], userFavoriteDto.difficulty);
        }
        if (encoderImpl.n(descriptor2) || userFavoriteDto.sportType != SportType.OTHER) {
            encoderImpl.I(descriptor2, 9, UserFavoriteDto.childSerializers[9], userFavoriteDto.sportType);
        }
        beginStructure.endStructure(descriptor2);
    }
}
