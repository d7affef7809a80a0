package download2

import app.route.download2.DeletingStatus
import app.route.download2.DownloadStatus
import app.route.download2.DownloadStatusType
import app.route.download2.DownloadingStatus
import app.route.download2.ErrorStatus
import app.route.download2.UnknownStatus
import download3.DownloadType

/**
 * The persistent download of [routeId] as one [DownloadStatus], as the route sheet's offline
 * fallback (onboarding.data.RouteSyncRepository.loadRoute) reads it; null when the route has no
 * persistent download. A Done status carries the stored sheet, which RouteDownloadSource does not
 * read back yet (it stores it through saveRoute only), so a finished download reads as Unknown
 * until the store can return it.
 */
suspend fun DownloadRepositoryImpl.getDownloadStatus(routeId: String): DownloadStatus? =
    when (downloadRepository.getDownloadStatus(routeId, DownloadType.PERSISTENT)) {
        null -> null
        DownloadStatusType.DOWNLOADING -> DownloadingStatus(routeId)
        DownloadStatusType.DELETING -> DeletingStatus(routeId)
        DownloadStatusType.ERROR -> ErrorStatus(routeId)
        else -> UnknownStatus(routeId)
    }
