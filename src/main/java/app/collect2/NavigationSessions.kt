package app.collect2

import app.activity2.RouteActivity
import app.cache.store.GpxExporter
import app.profile.settings.toRouteUiModel
import app.tracking.entity.SessionType

/**
 * The recorded navigation sessions, newest first (the DAO orders them by start time, descending),
 * each as the route activity it followed; sessions that do not map to one are left out.
 */
suspend fun GpxExporter.loadNavigationSessionsDescending(): List<RouteActivity> =
    sessionDao.getSessionsByType(SessionType.NAVIGATION).mapNotNull { toRouteUiModel(it) }
