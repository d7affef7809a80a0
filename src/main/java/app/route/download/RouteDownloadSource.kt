package app.route.download

import app.download4.RouteDownloadEntity
import app.route.download2.DownloadStatusType
import app.route.download2.DownloadedLorreRen
import app.route.download2.StorageType
import app.route3.UserLorreRenDto
import download3.DownloadType
import kotlinx.coroutines.flow.Flow

/**
 * The route download data source (files, rows of the route download database and the route
 * file fetch) that DownloadRepositoryImpl works through; the DI root passes the route download
 * repository built in ServiceProvider case 1 under this type.
 */
interface RouteDownloadSource {

    suspend fun deleteRoute(routeId: String)

    suspend fun getDownloadType(routeId: String): StorageType?

    /** The stored route geometry (polyline6), or null when the route has no download. */
    suspend fun getGeometry(routeId: String): String?

    suspend fun getRouteDownload(routeId: String): Flow<RouteDownloadEntity?>

    suspend fun getRouteFileUrl(routeId: String): Result<List<RouteDownloadEntity>?>

    suspend fun getDownloadStatus(routeId: String, downloadType: DownloadType?): DownloadStatusType?

    fun observeDownloadStatus(routeId: String, downloadType: DownloadType): Flow<DownloadStatusType?>

    /** Fetches the route file and stores it on disk; the result is the stored file's path. */
    suspend fun saveRouteZip(routeId: String): Result<String>

    /** Fetches the route summary (sheet, geometry) that is stored with the download. */
    suspend fun fetchRouteSummary(routeId: String): Result<UserLorreRenDto>

    /** Stores a fetched route: its geometry, the route file's path and its sheet. */
    suspend fun saveRoute(routeId: String, geometry: String, filePath: String, route: DownloadedLorreRen)
}
