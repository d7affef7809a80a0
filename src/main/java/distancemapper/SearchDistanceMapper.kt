package distancemapper

import app.routes.model.LengthRange

/**
 * The length ranges picked in the explore filters (routes.LengthRange, in kilometres) as those of
 * a catalog search, in metres as the catalog request sends them; the open last range keeps no end.
 */
fun List<*>.toSearchDistance(): ArrayList<LengthRange> =
    mapTo(ArrayList()) { picked ->
        val range = picked as routes.LengthRange
        LengthRange(range.min * 1000, range.max?.let { it * 1000 })
    }
