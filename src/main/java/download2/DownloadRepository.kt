package download2

import app.download4.RouteDownloadEntity
import app.route.download2.DownloadStatusType
import kotlinx.coroutines.flow.Flow

/**
 * The download store as the screens and the download worker see it: one entry per route id,
 * kept by DownloadRepositoryImpl over the route download database.
 */
interface DownloadRepository {

    suspend fun removeDownload(routeId: String)

    suspend fun syncDownload(routeId: String)

    suspend fun observeDownload(routeId: String): Flow<RouteDownloadEntity?>

    suspend fun queryStatus(routeId: String): Result<List<RouteDownloadEntity>?>

    suspend fun isPersistent(routeId: String): Boolean

    fun observeDownloadStatus(routeId: String): Flow<DownloadStatusType?>
}
