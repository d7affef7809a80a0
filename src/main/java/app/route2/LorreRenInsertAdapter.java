package app.route2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.DateTimePeriod;


import app.json.serializers.b_2;

import e5.i_2;

import java.util.List;

import lorreren.DifficultyLevel;

import lorreren.ElevationPointEntity;

import lorreren.LorreRenDownloadEntity;

import lorreren.LorreRenImageEntity;

import lorreren.SportType;


import app.callbacks3.e0_2;

import app.callbacks3.k_2;

/**
 * One adapter class serves two tables, picked by type, so d() and n() must switch on the same
 * value.
 */
public final class LorreRenInsertAdapter extends k_2 {
    // 0 inserts route sheets, any other value inserts route sheet images
    public final int type;
    public final LorreRenDao dao;

    public LorreRenInsertAdapter(LorreRenDao lorreRenDao, e0_2 roomDatabase, int i) {
        super(roomDatabase, 1);
        this.type = i;
        this.dao = lorreRenDao;
    }

    @Override
    public final String d() {
        // A 0 in the first, key column becomes NULL through nullif, so the database generates the
        // key. OR ABORT stops the statement on a constraint conflict.
        switch (this.type) {
            case 0:
                // Placeholders are 1-based and in column order: n() binds 1 to
                // route_sheet_download_id through 19 to elevation_profile, so a column change must
                // move both.
                return "INSERT OR ABORT INTO `route_sheet` (`route_sheet_download_id`,`route_id`,`title`,`short_description`,`long_description`,`city`,`postal_code`,`address`,`difficulty_level`,`sport_type`,`positive_uphill`,`sharing_link`,`reviews_count`,`length`,`creator_name`,`creator_avatar_url`,`estimated_duration`,`average_rating`,`elevation_profile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `route_sheet_image` (`image_id`,`route_sheet_download_id`,`url`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void n(i_2 statement, Object obj) {
        // typeName is reused for both enum conversions.
        String typeName;
        switch (this.type) {
            case 0:
                LorreRenDownloadEntity lorreRenDownloadEntity = (LorreRenDownloadEntity) obj;
                // An id of 0 means not yet stored; see nullif in d().
                statement.l(1, lorreRenDownloadEntity.lorreRenDownloadId);
                String routeId = lorreRenDownloadEntity.routeId;
                // Nullable text gets an explicit NULL bind instead of being skipped, so every
                // placeholder is bound on each call.
                if (routeId == null) {
                    statement.s(2);
                } else {
                    statement.f(2, routeId);
                }
                String title = lorreRenDownloadEntity.title;
                if (title == null) {
                    statement.s(3);
                } else {
                    statement.f(3, title);
                }
                String shortDescription = lorreRenDownloadEntity.shortDescription;
                if (shortDescription == null) {
                    statement.s(4);
                } else {
                    statement.f(4, shortDescription);
                }
                String longDescription = lorreRenDownloadEntity.longDescription;
                if (longDescription == null) {
                    statement.s(5);
                } else {
                    statement.f(5, longDescription);
                }
                String city = lorreRenDownloadEntity.city;
                if (city == null) {
                    statement.s(6);
                } else {
                    statement.f(6, city);
                }
                String postalCode = lorreRenDownloadEntity.postalCode;
                if (postalCode == null) {
                    statement.s(7);
                } else {
                    statement.f(7, postalCode);
                }
                String address = lorreRenDownloadEntity.address;
                if (address == null) {
                    statement.s(8);
                } else {
                    statement.f(8, address);
                }
                LorreRenDao lorreRenDao = this.dao;
                // getClass() here only forces a NullPointerException when dao is null.
                lorreRenDao.getClass();
                DifficultyLevel difficultyLevel = lorreRenDownloadEntity.difficultyLevel;
                // Stored as a constant name chosen by ordinal, so the cases must follow the
                // declaration order of DifficultyLevel. A null level throws NullPointerException,
                // and an ordinal above 3 throws IllegalArgumentException.
                switch (difficultyLevel.ordinal()) {
                    case 0:
                        typeName = "EASY";
                        break;
                    case 1:
                        typeName = "MEDIUM";
                        break;
                    case 2:
                        typeName = "HARD";
                        break;
                    case 3:
                        typeName = "OTHER";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + difficultyLevel);
                }
                statement.f(9, typeName);
                SportType sportType = lorreRenDownloadEntity.sportType;
                // Same rule for SportType: nine constants in declaration order, ordinals 0 to 8.
                switch (sportType.ordinal()) {
                    case 0:
                        typeName = "HIKING";
                        break;
                    case 1:
                        typeName = "CYCLING";
                        break;
                    case 2:
                        typeName = "HYBRID_BIKE";
                        break;
                    case 3:
                        typeName = "MOUNTAIN_BIKE";
                        break;
                    case 4:
                        typeName = "ROAD_BIKE";
                        break;
                    case 5:
                        typeName = "GRAVEL";
                        break;
                    case 6:
                        typeName = "SNOWSHOEING";
                        break;
                    case 7:
                        typeName = "SKI_TOURING";
                        break;
                    case 8:
                        typeName = "OTHER";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sportType);
                }
                statement.f(10, typeName);
                statement.l(11, lorreRenDownloadEntity.positiveUphill);
                String sharingLink = lorreRenDownloadEntity.sharingLink;
                if (sharingLink == null) {
                    statement.s(12);
                } else {
                    statement.f(12, sharingLink);
                }
                statement.l(13, lorreRenDownloadEntity.reviewsCount);
                statement.l(14, lorreRenDownloadEntity.length);
                String creatorName = lorreRenDownloadEntity.creatorName;
                if (creatorName == null) {
                    statement.s(15);
                } else {
                    statement.f(15, creatorName);
                }
                String creatorAvatarUrl = lorreRenDownloadEntity.creatorAvatarUrl;
                if (creatorAvatarUrl == null) {
                    statement.s(16);
                } else {
                    statement.f(16, creatorAvatarUrl);
                }
                DateTimePeriod duration = lorreRenDownloadEntity.estimatedDuration;
                // Both branches give the same text: NULL when there is no duration, otherwise its
                // toString().
                int kind = lorreRenDao.cache.kind;
                String estimatedDuration = null;
                switch (kind) {
                    case 13:
                        estimatedDuration = duration != null ? duration.toString() : null;
                        break;
                    default:
                        if (duration != null) {
                            estimatedDuration = duration.toString();
                        }
                        break;
                }
                if (estimatedDuration == null) {
                    statement.s(17);
                } else {
                    statement.f(17, estimatedDuration);
                }
                Double averageRating = lorreRenDownloadEntity.averageRating;
                if (averageRating == null) {
                    statement.s(18);
                } else {
                    // p takes the value first and the index second, unlike f and l.
                    statement.p(averageRating, 18);
                }
                lorreRenDao.surveyHelper.getClass();
                List<ElevationPointEntity> list = lorreRenDownloadEntity.elevationProfile;
                // The profile is required. An empty list is still serialized and bound, never
                // stored as NULL.
                Intrinsics.checkNotNull(list, "elevationProfile");
                b_2 json = b_2.d;
                json.getClass();
                a90.d_2 listSerializer = new a90.d_2(ElevationPointEntity.Companion.serializer(), 0);
                statement.f(19, json.b(listSerializer, list));
                break;
            default:
                LorreRenImageEntity lorreRenImageEntity = (LorreRenImageEntity) obj;
                // An image id of 0 becomes NULL through nullif. The parent id is bound as given,
                // including 0.
                statement.l(1, lorreRenImageEntity.imageId);
                statement.l(2, lorreRenImageEntity.lorreRenDownloadId);
                String url = lorreRenImageEntity.url;
                if (url == null) {
                    statement.s(3);
                } else {
                    statement.f(3, url);
                }
                break;
        }
    }
}
