/*
 * Removes the stored download for the view model's route by going through the handler's repository
 * and its persistent route-download API.
 */
package app.favorites.delete

import app.flow.emit.RouteDownloadRepository
import com.torrodex.outdoor.favorites.ui.delete.DeleteDownloadViewModel

class DeleteDownloadRunner(
    private val model: DeleteDownloadViewModel,
) {
    suspend fun run() {
        val repository = model.handler.repository as RouteDownloadRepository
        repository.routeDownloadPersistentApi.removeDownload(model.routeId)
    }
}
