package app.anr2

import kotlinx.datetime.DateTimePeriod

/**
 * Room type converter between [DateTimePeriod] and its ISO-8601 text (`PT1H20M`), the form the
 * duration columns store. [type] tells which database's DAO holds it.
 */
class LruCache2(val type: Int) {

    fun toDuration(value: String?): DateTimePeriod? = value?.let { DateTimePeriod.parse(it) }

    fun fromDuration(value: DateTimePeriod?): String? = value?.toString()
}
