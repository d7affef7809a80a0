/*
 * Adapts a RouteDownloadSource to the DownloadRepository interface by forwarding each call to it.
 * The status check and the status observation always use DownloadType.PERSISTENT, so callers only
 * ever see the persistent copy's state.
 */
package download2

import app.download4.RouteDownloadEntity
import app.route.download.RouteDownloadSource
import app.route.download2.DownloadStatusType
import app.route.download2.StorageType
import download3.DownloadType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class DownloadRepositoryImpl(val database: CoroutineDispatcher,
                             val downloadRepository: RouteDownloadSource
) : DownloadRepository {

    override suspend fun removeDownload(routeId: String) {
        downloadRepository.deleteRoute(routeId)
    }

    /**
     * Keeps the route only when its stored type is StorageType.PERSISTENT. Any other type,
     * including null, deletes the route through removeDownload.
     */
    override suspend fun syncDownload(routeId: String) {
        val downloadType = downloadRepository.getDownloadType(routeId)
        if (downloadType == StorageType.PERSISTENT) return
        removeDownload(routeId)
    }

    override suspend fun observeDownload(routeId: String): Flow<RouteDownloadEntity?> {
        return downloadRepository.getRouteDownload(routeId)
    }

    override suspend fun queryStatus(routeId: String): Result<List<RouteDownloadEntity>?> {
        return downloadRepository.getRouteFileUrl(routeId)
    }

    /**
     * True only when the persistent status is exactly DONE. A null or unfinished status gives
     * false.
     */
    override suspend fun isPersistent(routeId: String): Boolean {
        return downloadRepository.getDownloadStatus(routeId, DownloadType.PERSISTENT) == DownloadStatusType.DONE
    }

    override fun observeDownloadStatus(routeId: String): Flow<DownloadStatusType?> {
        return downloadRepository.observeDownloadStatus(routeId, DownloadType.PERSISTENT)
    }
}
