package durationmapper

import app.routes.model.DurationRange
import kotlinx.datetime.DateTimePeriod
import routes.ReviewsRange

/**
 * The duration ranges picked in the explore filters as those of a catalog search. The filter's
 * ranges are whole hours (0-1 h ... 5 h and more, routes.ReviewsRange); the search takes periods,
 * and the open last range keeps no end.
 */
fun List<*>.toSearchDuration(): ArrayList<DurationRange> =
    mapTo(ArrayList()) { picked ->
        val range = picked as ReviewsRange
        DurationRange(DateTimePeriod(hours = range.min), range.max?.let { DateTimePeriod(hours = it) })
    }
