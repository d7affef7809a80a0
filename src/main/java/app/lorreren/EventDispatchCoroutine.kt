/*
 * Handles a dispatched action. Only a StartRouteAction does work: it syncs that route's download
 * on the repository's database context. Every other action is ignored.
 */
package app.lorreren

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.withContext

internal suspend fun eventDispatch(
    event: LorreRenAction,
    model: LorreRenSharedViewModel
) {
    when (event) {
        is StartRouteAction -> {
            withContext((model.routeDownloadCacheApi as DownloadRepositoryImpl).database) {
                (model.routeDownloadCacheApi as DownloadRepositoryImpl).syncDownload(event.routeId)
            }
        }
        else -> {}
    }
}
