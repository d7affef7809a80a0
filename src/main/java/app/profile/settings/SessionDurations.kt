package app.profile.settings

import app.activity2.ActivityStatus
import app.activity2.RouteActivity
import app.tracking.entity.EventType
import app.tracking.entity.SessionWithEvents

/*
 * Durations of a recorded session read from its events: the timer kept until the last pause
 * (SessionEntity.timerUntilLastPause, milliseconds) and the START/PAUSE/STOP events.
 */

/** The recorded time before the current run (the timer at the last pause), in seconds. */
fun elapsedSeconds(session: SessionWithEvents): Long =
    session.sessionEntity.timerUntilLastPause / 1000

/**
 * The recorded time up to now, in seconds: the time before the current run plus, while the
 * session runs (its last event is START), the time since that START.
 */
fun currentDurationSeconds(session: SessionWithEvents): Long {
    val lastEvent = session.events.maxByOrNull { it.timestamp }
    val runningMillis =
        if (lastEvent != null && lastEvent.type == EventType.START) System.currentTimeMillis() - lastEvent.timestamp else 0L
    return elapsedSeconds(session) + runningMillis / 1000
}

/** The time the session was stopped (its STOP event), or null while it is not stopped. */
fun endTimeOf(session: SessionWithEvents): Long? =
    session.events.lastOrNull { it.type == EventType.STOP }?.timestamp

/**
 * The session as a route activity (the same fields GpxExporter.getLatestSession reads), or null
 * for a session that follows no route.
 */
fun toRouteUiModel(session: SessionWithEvents): RouteActivity? {
    val entity = session.sessionEntity
    val routeId = entity.routeId ?: return null
    val status = when {
        !session.isActive() -> ActivityStatus.FINISHED
        session.events.maxByOrNull { it.timestamp }?.type == EventType.PAUSE -> ActivityStatus.PAUSED
        else -> ActivityStatus.ON_GOING
    }
    return RouteActivity(
        entity.id,
        currentDurationSeconds(session),
        elapsedSeconds(session),
        entity.totalDistanceInMeter,
        entity.totalUphillInMeter,
        entity.totalDownhillInMeter,
        status,
        entity.startTime,
        entity.zoneId,
        routeId,
    )
}
