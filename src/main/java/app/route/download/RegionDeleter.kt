/*
 * Deletes a downloaded route region by id. It flags the region DELETING, removes its map tiles
 * from the TileStore, deletes the route file on disk, then drops its database rows in a second
 * transaction.
 */
package app.route.download

import com.mapbox.bindgen.Value
import download3.DownloadProgress
import download3.DownloadStatus
import com.mapbox.common.TileDataDomain
import com.mapbox.common.TileStore
import com.torrodex.quechuafinder.R
import java.io.File

internal class RegionDeleter(
    private val manager: RouteDownloadRepository,
    private val id: String
) {
    suspend operator fun invoke(
    ) {
        manager.downloadDao.run {
            withTransaction {
                // The DELETING flag is committed first, with the current time, before any removal
                // starts.
                updateHelper.handle(DownloadProgress(id, DownloadStatus.DELETING, System.currentTimeMillis()))
            }
            val tileStore = TileStore.create()
            tileStore.setOption(
                "mapbox-access-token",
                TileDataDomain.MAPS,
                Value(manager.context.getString(R.string.mapbox_access_token))
            )
            // The empty callback leaves the result of the tile removal unchecked.
            tileStore.removeTileRegion(id) { }
            // The file path is read before deleteRows removes the row that holds it.
            manager.routeFiles(id).lastOrNull()?.filePath?.let { path ->
                File(path).apply {
                    // A file that is already gone is skipped, and only the last listed file is
                    // removed.
                    if (exists()) {
                        delete()
                    }
                }
            }
            withTransaction {
                manager.deleteRows(id)
            }
        }
    }
}
