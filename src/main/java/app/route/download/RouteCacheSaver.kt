/*
 * Saves a downloaded route as cache. It records a CACHE DownloadRequest with the route's id and
 * title, then passes the route and its deeplink to saveRoute.
 */
package app.route.download

import app.route.download2.DownloadedLorreRen

internal class RouteCacheSaver(
    private val manager: RouteDownloadRepository,
    private val id: String,
    private val title: String,
    private val deeplink: String,
    private val route: DownloadedLorreRen
) {
    suspend operator fun invoke(
    ) {
        manager.run {
            downloadDao.run {
                withTransaction {
                    insertHelper(
                        DownloadRequest(
                            routeId = id,
                            routeTitle = title,
                            downloadType = DownloadType.CACHE
                        )
                    )
                }
            }
            // saveRoute runs only after the request transaction has committed, outside it.
            saveRoute(id, deeplink, route)
        }
    }

}
