package download2

import app.route.download.RouteDownloadRepository
import app.route.download2.DeletingStatus
import app.route.download2.DownloadStatus
import app.route.download2.DownloadStatusType
import app.route.download2.DownloadingStatus
import app.route.download2.ErrorStatus
import app.route.download2.UnknownStatus
import download3.DownloadType
import mappers.toDownloadedRoute

/**
 * The persistent download of [routeId] as one [DownloadStatus], as the route sheet's offline
 * fallback (onboarding.data.RouteSyncRepository.loadRoute) reads it; null when the route has no
 * persistent download. A Done status carries the stored file, geometry and sheet (the download's rows).
 */
suspend fun DownloadRepositoryImpl.getDownloadStatus(routeId: String): DownloadStatus? =
    when (downloadRepository.getDownloadStatus(routeId, DownloadType.PERSISTENT)) {
        null -> null
        DownloadStatusType.DOWNLOADING -> DownloadingStatus(routeId)
        DownloadStatusType.DELETING -> DeletingStatus(routeId)
        DownloadStatusType.ERROR -> ErrorStatus(routeId)
        DownloadStatusType.DONE -> (downloadRepository as RouteDownloadRepository).getRoute(routeId)?.let { toDownloadedRoute(it, routeId) } ?: UnknownStatus(routeId)
        else -> UnknownStatus(routeId)
    }
