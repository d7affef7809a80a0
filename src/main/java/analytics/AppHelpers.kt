package analytics

import app.routes.model.Difficulty
import app.routes.model.DurationRange
import app.routes.model.LengthRange
import app.routes.model.SportType

/*
 * The home filters as the "Filtered" event reports them (HomeAndFilterAnalytics): the same four
 * filters the catalog request sends, written as event property values.
 */

/** The picked sport as the event's activity value, e.g. "mountain_bike". */
fun toActivityCategory(sportType: SportType): String = sportType.name.lowercase()

/** The picked difficulties, in the order picked, e.g. ["easy", "hard"]. */
fun toDifficultyList(difficulties: List<Difficulty>): List<String> =
    difficulties.map { it.name.lowercase() }

/**
 * The picked duration ranges as "start-end" ISO-8601 periods (e.g. "PT1H-PT3H"); an open range
 * ends with "-".
 */
fun toCoordinatesList(durationRanges: List<DurationRange>): List<String> =
    durationRanges.map { "${it.start}-${it.end ?: ""}" }

/** The picked length ranges as "start-end" (e.g. "5-10"); an open range ends with "-". */
fun mapEntries(lengthRanges: List<LengthRange>): List<String> =
    lengthRanges.map { "${it.start}-${it.end ?: ""}" }
