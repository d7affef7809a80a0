package app.cache.store

import app.activity2.LocationRecord
import app.activity2.RouteActivityWithLocations
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the latest route session of [exporter] with its recorded points, oldest first, or null
 * when the latest session is not a route session.
 */
class LatestSessionFetcher(private val exporter: GpxExporter) : suspend (CoroutineScope) -> RouteActivityWithLocations? {

    override suspend fun invoke(scope: CoroutineScope): RouteActivityWithLocations? {
        val session = exporter.getSessionSummary() ?: return null
        // The session id is the activity's startTime (see toRouteUiModel).
        val records = exporter.recordDao.getSessionsWithPoint(session.startTime).orEmpty()
        val locations = records.map {
            LocationRecord(
                it.positionLat,
                it.positionLong,
                it.enhancedPositionLat,
                it.enhancedPositionLong,
                it.altitudeInMeter,
                it.enhancedAltitudeInMeter,
                it.timestamp,
            )
        }
        return RouteActivityWithLocations(session, locations)
    }
}
