/*
 * Implements RouteDownloadSource for ActivityHistoryTest's DownloadRepositoryImpl. Lookups answer
 * null, directly or inside a flow or a successful Result. Both fetches fail with IOException, and
 * delete and save do nothing.
 */
package app.route.download

import app.download4.RouteDownloadEntity
import app.route.download2.DownloadedLorreRen
import app.route.download2.StorageType
import app.route3.UserLorreRenDto
import download3.DownloadType
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** For tests: a download store that holds no route. */
object NoDownloads : RouteDownloadSource {
    override suspend fun deleteRoute(routeId: String) = Unit
    override suspend fun getDownloadType(routeId: String): StorageType? = null
    override suspend fun getGeometry(routeId: String): String? = null
    override suspend fun getRouteDownload(routeId: String): Flow<RouteDownloadEntity?> = flowOf(null)
    /**
     * A success holding null means no file URLs, not an error.
     */
    override suspend fun getRouteFileUrl(routeId: String): Result<List<RouteDownloadEntity>?> = Result.success(null)
    override suspend fun getDownloadStatus(routeId: String, downloadType: DownloadType?) = null
    override fun observeDownloadStatus(routeId: String, downloadType: DownloadType) = flowOf(null)
    /**
     * Fails with a bare IOException, so callers take their error path without any network access.
     */
    override suspend fun saveRouteZip(routeId: String): Result<String> = Result.failure(IOException())
    override suspend fun fetchRouteSummary(routeId: String): Result<UserLorreRenDto> = Result.failure(IOException())
    override suspend fun saveRoute(routeId: String, geometry: String, filePath: String, route: DownloadedLorreRen) = Unit
}
