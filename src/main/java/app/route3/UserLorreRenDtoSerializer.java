/*
 * Converts UserLorreRenDto to and from any kotlinx.serialization format through one shared static
 * descriptor of named elements, five of which are marked optional. deserialize reads elements in
 * whatever order the decoder reports them, records each one read as a bit in a mask, and hands the
 * mask and the values to the UserLorreRenDto constructor. serialize always writes the required
 * elements and writes an optional one only when it is non-null or the encoder asks for defaults.
 * For the three list-typed elements, both directions and childSerializers reuse the serializers
 * held in UserLorreRenDto.childSerializers.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.serializers.LocalDateIso8601Serializer;


import java.util.List;

/**
 * Reads and writes UserLorreRenDto as 17 elements numbered 0–16 in the order of the k calls
 * below. c, d and e address elements by those same numbers, so adding, removing or reordering a
 * property means changing all four places together.
 */
public final class UserLorreRenDtoSerializer implements GeneratedSerializer {
    /**
     * Created first in the static block so that the descriptor below can be given a reference to
     * it.
     */
    public static final UserLorreRenDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserLorreRenDtoSerializer serializer = new UserLorreRenDtoSerializer();
        INSTANCE = serializer;

        // 17 is the element count and must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor description = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.UserLorreRenDto", serializer, 17);
        // The second argument marks whether an element may be absent; only the elements passed
        // true are the ones that serialize guards with shouldEncodeElementDefault.
        description.addElement("id", false);
        description.addElement("sharing_link", false);
        description.addElement("title", false);
        description.addElement("short_description", false);
        description.addElement("long_description", false);
        description.addElement("average_rating", true);
        description.addElement("reviews_count", false);
        description.addElement("modification_date", true);
        description.addElement("creator", true);
        description.addElement("is_in_user_favorites", true);
        description.addElement("already_performed_by_user", true);
        description.addElement("images", false);
        description.addElement("starting_location", false);
        description.addElement("details", false);
        description.addElement("first_reviews", false);
        description.addElement("geometry", false);
        description.addElement("elevation_profile", false);
        descriptor = description;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // The composite decoder opened here must be closed by endStructure after the loop; a
        // thrown exception skips that call.
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Slots 11, 14 and 16 of the DTO's array hold the serializers for images, first_reviews
        // and elevation_profile, and those elements are decoded through them.
        KSerializer[] childSerializers = UserLorreRenDto.childSerializers;
        // The return value is discarded, so decoding always goes through the index loop below,
        // which accepts elements in any order.
        composite.decodeSequentially();

        boolean correctFields = true;
        String mId = null;
        String mSharingLink = null;
        String mTitle = null;
        String mShortDescription = null;
        String mLongDescription = null;
        Double mAverageRating = null;
        // A primitive that stays 0 when reviews_count is absent; whether that absence is accepted
        // is left to the constructor, which receives the mask.
        int mReviewsCount = 0;
        LocalDate mModificationDate = null;
        CreatorDto mCreator = null;
        Boolean mIsInUserFavorites = null;
        Boolean mAlreadyPerformedByUser = null;
        List mImages = null;
        LocationDto mStartingLocation = null;
        RouteDetailsDto mDetails = null;
        List mFirstReviews = null;
        String mGeometry = null;
        List mElevationProfile = null;
        // Bit i is set when element i is read; for example, reading only id, sharing_link and
        // title leaves 1 | 2 | 4 = 7, and reading all 17 leaves 131071.
        int mFields = 0;
        while (correctFields) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's end-of-structure signal and stops the loop.
                case -1:
                    correctFields = false;
                    break;
                case 0:
                    mId = composite.decodeStringElement(desc, 0);
                    mFields |= 1;
                    break;
                case 1:
                    mSharingLink = composite.decodeStringElement(desc, 1);
                    mFields |= 2;
                    break;
                case 2:
                    mTitle = composite.decodeStringElement(desc, 2);
                    mFields |= 4;
                    break;
                case 3:
                    // The current value is passed as the old value, so a repeated key goes through
                    // the serializer again with what was read before.
                    mShortDescription = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, mShortDescription);
                    mFields |= 8;
                    break;
                case 4:
                    mLongDescription = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, mLongDescription);
                    mFields |= 16;
                    break;
                case 5:
                    mAverageRating = (Double) composite.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, mAverageRating);
                    mFields |= 32;
                    break;
                case 6:
                    mReviewsCount = composite.decodeIntElement(desc, 6);
                    mFields |= 64;
                    break;
                case 7:
                    mModificationDate = (LocalDate) composite.decodeNullableSerializableElement(desc, 7, LocalDateIso8601Serializer.INSTANCE, mModificationDate);
                    mFields |= 128;
                    break;
                case 8:
                    mCreator = (CreatorDto) composite.decodeNullableSerializableElement(desc, 8, CreatorDtoSerializer.INSTANCE, mCreator);
                    mFields |= 256;
                    break;
                case 9:
                    mIsInUserFavorites = (Boolean) composite.decodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, mIsInUserFavorites);
                    mFields |= 512;
                    break;
                case 10:
                    mAlreadyPerformedByUser = (Boolean) composite.decodeNullableSerializableElement(desc, 10, BooleanSerializer.INSTANCE, mAlreadyPerformedByUser);
                    mFields |= 1024;
                    break;
                case 11:
                    // The list serializer comes from the DTO's static array, the same one
                    // childSerializers() returns at this index.
                    mImages = (List) composite.decodeSerializableElement(desc, 11, childSerializers[11], mImages);
                    mFields |= 2048;
                    break;
                case 12:
                    mStartingLocation = (LocationDto) composite.decodeSerializableElement(desc, 12, LocationDtoSerializer.INSTANCE, mStartingLocation);
                    mFields |= 4096;
                    break;
                case 13:
                    mDetails = (RouteDetailsDto) composite.decodeSerializableElement(desc, 13, RouteDetailsDtoSerializer.instance, mDetails);
                    mFields |= 8192;
                    break;
                case 14:
                    mFirstReviews = (List) composite.decodeSerializableElement(desc, 14, childSerializers[14], mFirstReviews);
                    mFields |= 16384;
                    break;
                case 15:
                    mGeometry = composite.decodeStringElement(desc, 15);
                    mFields |= 32768;
                    break;
                case 16:
                    mElevationProfile = (List) composite.decodeSerializableElement(desc, 16, childSerializers[16], mElevationProfile);
                    mFields |= 65536;
                    break;
                default:
                    // Any index outside 0 to 16 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        // Absent optional elements are passed as null, or as 0 for reviewsCount, and their bits in
        // mFields stay clear.
        return new UserLorreRenDto(mFields, mId, mSharingLink, mTitle, mShortDescription, mLongDescription, mAverageRating, mReviewsCount,
                mModificationDate, mCreator, mIsInUserFavorites, mAlreadyPerformedByUser,
                mImages, mStartingLocation, mDetails, mFirstReviews, mGeometry, mElevationProfile);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = UserLorreRenDto.childSerializers;
        // The array position equals the element index in the descriptor; elements 3, 4, 5, 7, 8, 9
        // and 10 are wrapped as nullable, matching the nullable decode calls above.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(LocalDateIso8601Serializer.INSTANCE),
                BuiltinSerializersKt.getNullable(CreatorDtoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                childSerializers[11],
                LocationDtoSerializer.INSTANCE,
                RouteDetailsDtoSerializer.instance,
                childSerializers[14],
                StringSerializer.INSTANCE,
                childSerializers[16],
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null obj passes this cast and is then rejected by the check on value below; any other
        // type fails here with ClassCastException.
        UserLorreRenDto value = (UserLorreRenDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(desc);
        CompositeEncoder appHelpers = compositeOutput;
        appHelpers.encodeStringElement(desc, 0, value.id);
        appHelpers.encodeStringElement(desc, 1, value.sharingLink);
        appHelpers.encodeStringElement(desc, 2, value.title);
        // short_description and long_description are required elements but nullable values, so
        // they are always written, possibly as null.
        appHelpers.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.shortDescription);
        appHelpers.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.longDescription);
        // Optional properties are written only when they differ from their default or defaults are encoded.
        if (appHelpers.shouldEncodeElementDefault(desc, 5) || value.averageRating != null) {
            appHelpers.encodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, value.averageRating);
        }
        // reviewsCount is required and is written even when it is 0.
        appHelpers.encodeIntElement(desc, 6, value.reviewsCount);
        if (appHelpers.shouldEncodeElementDefault(desc, 7) || value.modificationDate != null) {
            appHelpers.encodeNullableSerializableElement(desc, 7, LocalDateIso8601Serializer.INSTANCE, value.modificationDate);
        }
        if (appHelpers.shouldEncodeElementDefault(desc, 8) || value.creator != null) {
            appHelpers.encodeNullableSerializableElement(desc, 8, CreatorDtoSerializer.INSTANCE, value.creator);
        }
        if (appHelpers.shouldEncodeElementDefault(desc, 9) || value.isInUserFavorites != null) {
            appHelpers.encodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, value.isInUserFavorites);
        }
        if (appHelpers.shouldEncodeElementDefault(desc, 10) || value.alreadyPerformedByUser != null) {
            appHelpers.encodeNullableSerializableElement(desc, 10, BooleanSerializer.INSTANCE, value.alreadyPerformedByUser);
        }
        // Elements 11 through 16 are required and are written unconditionally, in index order.
        appHelpers.encodeSerializableElement(desc, 11, UserLorreRenDto.childSerializers[11], value.images);
        appHelpers.encodeSerializableElement(desc, 12, LocationDtoSerializer.INSTANCE, value.startingLocation);
        appHelpers.encodeSerializableElement(desc, 13, RouteDetailsDtoSerializer.instance, value.details);
        appHelpers.encodeSerializableElement(desc, 14, UserLorreRenDto.childSerializers[14], value.firstReviews);
        appHelpers.encodeStringElement(desc, 15, value.geometry);
        appHelpers.encodeSerializableElement(desc, 16, UserLorreRenDto.childSerializers[16], value.elevationProfile);
        // Closes the structure opened by beginStructure, which every encoder needs in order to
        // finish the object.
        compositeOutput.endStructure(desc);
    }
}
