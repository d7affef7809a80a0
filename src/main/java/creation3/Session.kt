package creation3

import app.map.search.LatLng
import kotlin.time.Duration

/**
 * A recorded contribution session as the tracking screen sees it: its id, the distance in metres,
 * the time recorded and the points of its trace, oldest first.
 */
data class Session(
    val id: Long,
    val distance: Float,
    val timeElapsed: Duration,
    val records: List<LatLng>,
)
