/*
 * Downloads a route unless its status already reads DONE. The route zip and the route summary are
 * fetched at the same time as children of the calling scope. The route is saved only after both
 * succeed.
 */
package download2

import app.route.download2.DownloadStatusType
import app.surveys.toTrailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.syncDownloadJob(
    routeId: String,
    repository: DownloadRepositoryImpl
) {
    val downloadStatus = repository.downloadRepository.getDownloadStatus(routeId, null)
    if (downloadStatus == DownloadStatusType.DONE) {
        return
    }
    val saveRouteZip = async { repository.downloadRepository.saveRouteZip(routeId) }
    val summary = async { repository.downloadRepository.fetchRouteSummary(routeId) }
    val saveRouteZipRes = saveRouteZip.await()
    val summaryRes = summary.await()
    // If either request fails, the job returns without saving, so neither result is stored.
    if (saveRouteZipRes.isFailure || summaryRes.isFailure) {
        return
    }
    val summaryData = summaryRes.getOrThrow()

    repository.downloadRepository.saveRoute(
        routeId,
        summaryData.geometry, saveRouteZipRes.getOrThrow(), summaryData.toTrailModel()
    )
}
