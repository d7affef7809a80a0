@file:JvmName("SessionById")

package app.session4

import app.activity2.ActivityStatus
import app.activity2.SportActivity
import app.activity2.SportActivityWithLocations
import app.cache.store.GpxExporter
import app.cache.store.mapStatus
import app.profile.settings.currentDurationSeconds
import app.profile.settings.elapsedSeconds
import app.profile.settings.endTimeOf
import app.tracking.entity.SessionType

/**
 * The recorded sport session [id] of the tracker database, built like the latest session of
 * [GpxExporter.getLatestSession]; null when there is no such session or it follows a route.
 */
suspend fun sportActivityById(repository: GpxExporter, id: Long): SportActivity? {
    val swe = repository.sessionDao.getSessionById(id) ?: return null
    val session = swe.sessionEntity
    if (session.type != SessionType.CONTRIBUTION) return null
    val status = swe.events.lastOrNull()?.type?.let { mapStatus(it) } ?: ActivityStatus.ON_GOING
    return SportActivity(
        session.id,
        currentDurationSeconds(swe),
        elapsedSeconds(swe),
        session.totalDistanceInMeter,
        session.totalUphillInMeter,
        session.totalDownhillInMeter,
        status,
        session.startTime,
        session.zoneId,
        endTimeOf(swe),
        session.sportType ?: error("the sportType can't be null"),
    )
}

/**
 * The recorded sport session [id] with its positions, as the creation uploads send it (the
 * session as [sportActivityById] reads it, the positions through [GpxExporter.exportRecords]);
 * null when there is no such session.
 */
suspend fun sessionWithLocationsById(repository: GpxExporter, id: Long): SportActivityWithLocations? {
    val activity = sportActivityById(repository, id) ?: return null
    val session = repository.sessionDao.getSessionById(id) ?: return null
    return repository.exportRecords(session) { _, records -> SportActivityWithLocations(activity, records) } as SportActivityWithLocations
}
