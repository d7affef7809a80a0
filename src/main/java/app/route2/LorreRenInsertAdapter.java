/*
 * Binds route sheet and route sheet image entities to Room INSERT OR ABORT statements for the
 * route_sheet and route_sheet_image tables, one class serving both through its type field. Room's
 * EntityInsertionAdapter gets the SQL from createQuery to compile the statement and then calls
 * bind once per entity, so the parameter indices used in bind must follow the column order in the
 * query. Enums are stored as fixed uppercase names, the estimated duration as its period text and
 * the elevation profile as a JSON array produced by kotlinx.serialization.
 */
package app.route2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.DateTimePeriod;


import kotlinx.serialization.json.Json;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import lorreren.DifficultyLevel;

import lorreren.ElevationPointEntity;

import lorreren.LorreRenDownloadEntity;

import lorreren.LorreRenImageEntity;

import lorreren.SportType;


import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

public final class LorreRenInsertAdapter extends EntityInsertionAdapter<Object> {
    // 0 inserts route sheets, any other value inserts route sheet images
    public final int type;
    /**
     * Owning DAO; the sheet branch of bind reads its cache and survey helper.
     */
    public final LorreRenDao dao;

    public LorreRenInsertAdapter(LorreRenDao lorreRenDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
        this.dao = lorreRenDao;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // The 19 placeholders match bind indices 1 to 19 in column order. nullif(?, 0)
                // sends NULL instead of a download id of 0, so when that column is an integer
                // primary key SQLite picks the id; OR ABORT makes a duplicate key or other
                // constraint failure end the statement with an error.
                return "INSERT OR ABORT INTO `route_sheet` (`route_sheet_download_id`,`route_id`,`title`,`short_description`,`long_description`,`city`,`postal_code`,`address`,`difficulty_level`,`sport_type`,`positive_uphill`,`sharing_link`,`reviews_count`,`length`,`creator_name`,`creator_avatar_url`,`estimated_duration`,`average_rating`,`elevation_profile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Same scheme for images: an image_id of 0 becomes NULL, while
                // route_sheet_download_id is written as given and links the image to its sheet.
                return "INSERT OR ABORT INTO `route_sheet_image` (`image_id`,`route_sheet_download_id`,`url`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Holds the stored text of the difficulty level first, then is reused for the sport type.
        String typeName;
        switch (this.type) {
            case 0:
                LorreRenDownloadEntity lorreRenDownloadEntity = (LorreRenDownloadEntity) obj;
                // Bound as a raw long; the nullif in the query turns 0 into NULL.
                statement.bindLong(1, lorreRenDownloadEntity.sheetDownloadId);
                String routeId = lorreRenDownloadEntity.routeId;
                // Nullable text columns go through bindNull instead of bindString; the same check
                // repeats for every nullable column below.
                if (routeId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, routeId);
                }
                String title = lorreRenDownloadEntity.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                String shortDescription = lorreRenDownloadEntity.shortDescription;
                if (shortDescription == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, shortDescription);
                }
                String longDescription = lorreRenDownloadEntity.longDescription;
                if (longDescription == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, longDescription);
                }
                String city = lorreRenDownloadEntity.city;
                if (city == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, city);
                }
                String postalCode = lorreRenDownloadEntity.postalCode;
                if (postalCode == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, postalCode);
                }
                String address = lorreRenDownloadEntity.address;
                if (address == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, address);
                }
                LorreRenDao lorreRenDao = this.dao;
                lorreRenDao.getClass();
                DifficultyLevel difficultyLevel = lorreRenDownloadEntity.difficultyLevel;
                // Text is chosen by ordinal, so ordinal 2 stores HARD; reordering the
                // DifficultyLevel constants would change the stored text, an ordinal above 3
                // throws IllegalArgumentException, and a null difficultyLevel fails on the
                // ordinal() call.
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
                // No null branch is needed, since every path above either sets typeName or throws.
                statement.bindString(9, typeName);
                SportType sportType = lorreRenDownloadEntity.sportType;
                // Same scheme for sports: ordinals 0 to 8 map to fixed names, for example 5 to
                // GRAVEL, and any higher ordinal throws.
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
                statement.bindString(10, typeName);
                // Numeric columns 11, 13 and 14 are bound directly with bindLong and have no null
                // branch.
                statement.bindLong(11, lorreRenDownloadEntity.positiveUphill);
                String sharingLink = lorreRenDownloadEntity.sharingLink;
                if (sharingLink == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, sharingLink);
                }
                statement.bindLong(13, lorreRenDownloadEntity.reviewsCount);
                statement.bindLong(14, lorreRenDownloadEntity.length);
                String creatorName = lorreRenDownloadEntity.creatorName;
                if (creatorName == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, creatorName);
                }
                String creatorAvatarUrl = lorreRenDownloadEntity.creatorAvatarUrl;
                if (creatorAvatarUrl == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, creatorAvatarUrl);
                }
                DateTimePeriod duration = lorreRenDownloadEntity.estimatedDuration;
                // Whichever branch the cache's getType selects, the result is the DateTimePeriod's
                // ISO-8601 text, such as PT1H30M for one and a half hours, or null when no
                // duration is set.
                int kind = lorreRenDao.cache.getType();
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
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, estimatedDuration);
                }
                // averageRating is a boxed Double; testing for null first keeps the unboxing in
                // bindDouble from throwing.
                Double averageRating = lorreRenDownloadEntity.averageRating;
                if (averageRating == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, averageRating);
                }
                lorreRenDao.surveyHelper.getClass();
                List<ElevationPointEntity> list = lorreRenDownloadEntity.elevationProfile;
                // A null elevation profile throws here, so column 19 is never NULL.
                Intrinsics.checkNotNull(list, "elevationProfile");
                Json json = Json.Default;
                json.getClass();
                // Serializes the whole list as one JSON array using the element serializer of
                // ElevationPointEntity; an empty list is stored as [].
                kotlinx.serialization.KSerializer listSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ElevationPointEntity.Companion.serializer());
                statement.bindString(19, json.encodeToString(listSerializer, list));
                break;
            default:
                // Image rows bind their id, parent sheet id and optional URL to the three
                // placeholders.
                LorreRenImageEntity lorreRenImageEntity = (LorreRenImageEntity) obj;
                statement.bindLong(1, lorreRenImageEntity.imageId);
                // Bound without nullif, so a parent id of 0 is stored as 0 rather than NULL.
                statement.bindLong(2, lorreRenImageEntity.sheetDownloadId);
                String url = lorreRenImageEntity.url;
                if (url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, url);
                }
                break;
        }
    }
}
