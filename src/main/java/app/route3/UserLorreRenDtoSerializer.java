package app.route3;

import a90.k1_2;

import java.util.List;

/**
 * Reads and writes UserLorreRenDto as 17 elements numbered 0–16 in the order of the k calls
 * below. c, d and e address elements by those same numbers, so adding, removing or reordering a
 * property means changing all four places together.
 */
public final class UserLorreRenDtoSerializer implements a90.b0_2 {
    public static final UserLorreRenDtoSerializer INSTANCE;
    public static final a90.y0_2 descriptor;

    static {
        UserLorreRenDtoSerializer serializer = new UserLorreRenDtoSerializer();
        INSTANCE = serializer;

        // 17 is the element count and must equal the number of k calls that follow.
        a90.y0_2 description = new a90.y0_2("com.torrodex.outdoor.api.dto.route.UserLorreRenDto", serializer, 17);
        description.k("id", false);
        description.k("sharing_link", false);
        description.k("title", false);
        description.k("short_description", false);
        description.k("long_description", false);
        // The second argument is true only for the five properties whose writes in e are guarded:
        // average_rating, modification_date, creator, is_in_user_favorites and
        // already_performed_by_user.
        description.k("average_rating", true);
        description.k("reviews_count", false);
        description.k("modification_date", true);
        description.k("creator", true);
        description.k("is_in_user_favorites", true);
        description.k("already_performed_by_user", true);
        description.k("images", false);
        description.k("starting_location", false);
        description.k("details", false);
        description.k("first_reviews", false);
        description.k("geometry", false);
        description.k("elevation_profile", false);
        descriptor = description;
    }

    @Override
    public final y80.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final Object c(z80.c_2 decoder) {
        ak.h_2.C(decoder, "decoder");
        a90.y0_2 desc = descriptor;
        z80.a_2 composite = decoder.b(desc);
        // Only entries 11, 14 and 16 of this table are used here, one for each list property.
        x80.b_2[] childSerializers = UserLorreRenDto.childSerializers;
        composite.u();

        boolean correctFields = true;
        String mId = null;
        String mSharingLink = null;
        String mTitle = null;
        String mShortDescription = null;
        String mLongDescription = null;
        Double mAverageRating = null;
        // reviews_count is a primitive int, so when it is absent the value stays 0 rather than
        // null. Only bit 64 in the mask records whether it was read.
        int mReviewsCount = 0;
        v80.j_2 mModificationDate = null;
        CreatorDto mCreator = null;
        Boolean mIsInUserFavorites = null;
        Boolean mAlreadyPerformedByUser = null;
        List mImages = null;
        LocationDto mStartingLocation = null;
        RouteDetailsDto mDetails = null;
        List mFirstReviews = null;
        String mGeometry = null;
        List mElevationProfile = null;
        // Bit i is set once element i has been read. For example, reading only id, title and
        // reviews_count gives 1 | 4 | 64 = 69. The mask goes to the DTO constructor along with the
        // values.
        int mFields = 0;
        while (correctFields) {
            int index = composite.y(desc);
            switch (index) {
                // Elements may arrive in any order, because each case stores by index; the loop
                // runs until -1.
                case -1:
                    correctFields = false;
                    break;
                case 0:
                    mId = composite.z(desc, 0);
                    mFields |= 1;
                    break;
                case 1:
                    mSharingLink = composite.z(desc, 1);
                    mFields |= 2;
                    break;
                case 2:
                    mTitle = composite.z(desc, 2);
                    mFields |= 4;
                    break;
                case 3:
                    // Indices 3–5 and 7–10 are read through B with the field's current value,
                    // matching the u0-wrapped entries in d. Indices 0–2 and 15 use z, and 6 uses
                    // h.
                    mShortDescription = (String) composite.B(desc, 3, k1_2.a, mShortDescription);
                    mFields |= 8;
                    break;
                case 4:
                    mLongDescription = (String) composite.B(desc, 4, k1_2.a, mLongDescription);
                    mFields |= 16;
                    break;
                case 5:
                    mAverageRating = (Double) composite.B(desc, 5, a90.s_2.a, mAverageRating);
                    mFields |= 32;
                    break;
                case 6:
                    mReviewsCount = composite.h(desc, 6);
                    mFields |= 64;
                    break;
                case 7:
                    mModificationDate = (v80.j_2) composite.B(desc, 7, w80.d_2.a, mModificationDate);
                    mFields |= 128;
                    break;
                case 8:
                    mCreator = (CreatorDto) composite.B(desc, 8, CreatorDtoSerializer.INSTANCE, mCreator);
                    mFields |= 256;
                    break;
                case 9:
                    mIsInUserFavorites = (Boolean) composite.B(desc, 9, a90.g_2.a, mIsInUserFavorites);
                    mFields |= 512;
                    break;
                case 10:
                    mAlreadyPerformedByUser = (Boolean) composite.B(desc, 10, a90.g_2.a, mAlreadyPerformedByUser);
                    mFields |= 1024;
                    break;
                case 11:
                    mImages = (List) composite.d(desc, 11, childSerializers[11], mImages);
                    mFields |= 2048;
                    break;
                case 12:
                    mStartingLocation = (LocationDto) composite.d(desc, 12, LocationDtoSerializer.INSTANCE, mStartingLocation);
                    mFields |= 4096;
                    break;
                case 13:
                    mDetails = (RouteDetailsDto) composite.d(desc, 13, RouteDetailsDtoSerializer.instance, mDetails);
                    mFields |= 8192;
                    break;
                case 14:
                    mFirstReviews = (List) composite.d(desc, 14, childSerializers[14], mFirstReviews);
                    mFields |= 16384;
                    break;
                case 15:
                    mGeometry = composite.z(desc, 15);
                    mFields |= 32768;
                    break;
                case 16:
                    mElevationProfile = (List) composite.d(desc, 16, childSerializers[16], mElevationProfile);
                    mFields |= 65536;
                    break;
                default:
                    // An index outside 0–16 throws instead of being skipped.
                    throw new x80.j_2(index);
            }
        }

        composite.c(desc);
        return new UserLorreRenDto(mFields, mId, mSharingLink, mTitle, mShortDescription, mLongDescription, mAverageRating, mReviewsCount,
                mModificationDate, mCreator, mIsInUserFavorites, mAlreadyPerformedByUser,
                mImages, mStartingLocation, mDetails, mFirstReviews, mGeometry, mElevationProfile);
    }

    @Override
    public final x80.b_2[] d() {
        // Order must mirror the descriptor. The seven u0-wrapped entries (3, 4, 5, 7, 8, 9, 10)
        // are exactly the ones c reads with B and e writes with o. reviews_count at 6, the one int
        // element, is unwrapped.
        x80.b_2[] childSerializers = UserLorreRenDto.childSerializers;
        return new x80.b_2[]{
                k1_2.a,
                k1_2.a,
                k1_2.a,
                sr.a_2.u0(k1_2.a),
                sr.a_2.u0(k1_2.a),
                sr.a_2.u0(a90.s_2.a),
                a90.g0_2.a,
                sr.a_2.u0(w80.d_2.a),
                sr.a_2.u0(CreatorDtoSerializer.INSTANCE),
                sr.a_2.u0(a90.g_2.a),
                sr.a_2.u0(a90.g_2.a),
                childSerializers[11],
                LocationDtoSerializer.INSTANCE,
                RouteDetailsDtoSerializer.instance,
                childSerializers[14],
                k1_2.a,
                childSerializers[16],
        };
    }

    @Override
    public final void e(z80.d_2 encoder, Object obj) {
        UserLorreRenDto value = (UserLorreRenDto) obj;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(value, "value");
        a90.y0_2 desc = descriptor;
        z80.b_2 compositeOutput = encoder.b(desc);
        d8.c_2 appHelpers = (d8.c_2) compositeOutput;
        appHelpers.J(desc, 0, value.id);
        appHelpers.J(desc, 1, value.sharingLink);
        appHelpers.J(desc, 2, value.title);
        // short_description and long_description are written even when null, unlike the guarded
        // elements below; their descriptor flag is false.
        appHelpers.o(desc, 3, k1_2.a, value.shortDescription);
        appHelpers.o(desc, 4, k1_2.a, value.longDescription);
        // Optional properties are written only when they differ from their default or defaults are encoded.
        if (appHelpers.n(desc) || value.averageRating != null) {
            appHelpers.o(desc, 5, a90.s_2.a, value.averageRating);
        }
        // H takes the index first and the descriptor last, unlike the neighbouring calls.
        appHelpers.H(6, value.reviewsCount, desc);
        if (appHelpers.n(desc) || value.modificationDate != null) {
            appHelpers.o(desc, 7, w80.d_2.a, value.modificationDate);
        }
        if (appHelpers.n(desc) || value.creator != null) {
            appHelpers.o(desc, 8, CreatorDtoSerializer.INSTANCE, value.creator);
        }
        if (appHelpers.n(desc) || value.isInUserFavorites != null) {
            appHelpers.o(desc, 9, a90.g_2.a, value.isInUserFavorites);
        }
        if (appHelpers.n(desc) || value.alreadyPerformedByUser != null) {
            appHelpers.o(desc, 10, a90.g_2.a, value.alreadyPerformedByUser);
        }
        // Elements 11–16 are written unconditionally, and geometry at 15 goes through J like the
        // leading strings.
        appHelpers.I(desc, 11, UserLorreRenDto.childSerializers[11], value.images);
        appHelpers.I(desc, 12, LocationDtoSerializer.INSTANCE, value.startingLocation);
        appHelpers.I(desc, 13, RouteDetailsDtoSerializer.instance, value.details);
        appHelpers.I(desc, 14, UserLorreRenDto.childSerializers[14], value.firstReviews);
        appHelpers.J(desc, 15, value.geometry);
        appHelpers.I(desc, 16, UserLorreRenDto.childSerializers[16], value.elevationProfile);
        compositeOutput.c(desc);
    }
}
