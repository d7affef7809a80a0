/*
 * Removes the stored download for the model's current route id.
 */
package app.lorreren

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel

internal suspend fun routeStateSync(model: LorreRenSharedViewModel) {
    model.routeDownloadApi.removeDownload(model.routeArgs.routeId)
}
