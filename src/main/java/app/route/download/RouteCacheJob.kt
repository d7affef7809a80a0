package app.route.download

import app.download4.RouteDownloadEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Makes sure the route file of [routeId] is on disk before it is opened: when the repository has
 * no stored file for it, the file is downloaded and its `route` row recorded. A failed download
 * leaves nothing stored, so opening the file then fails.
 */
class RouteCacheJob(
    private val cache: RouteDownloadRepository,
    private val routeId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!cache.getRouteFileUrl(routeId).getOrNull().isNullOrEmpty()) return
        cache.saveRouteZip(routeId).onSuccess { path ->
            cache.lorreRenDatabaseHelper.entityAdapter.insert(RouteDownloadEntity(0, routeId, path))
        }
    }
}
