package app.anr2

import java.time.ZoneId

/**
 * Room type converter of the session table's zone_id column: a [ZoneId] is stored as its id text.
 * [kind] names the DAO that holds this converter.
 */
class ZoneIdConverter(val kind: Int) {
    companion object {
        /**
         * A session stored without a zone is read in the device's current zone.
         */
        @JvmStatic
        fun toZoneId(value: String?): ZoneId = if (value == null) ZoneId.systemDefault() else ZoneId.of(value)

        @JvmStatic
        fun fromZoneId(zoneId: ZoneId): String = zoneId.id
    }
}
