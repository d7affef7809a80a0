package app.route.download

import com.mapbox.bindgen.Value
import com.mapbox.common.TileDataDomain
import com.mapbox.common.TileStore
import java.io.File

internal class RegionDeleter(
    private val manager: RouteDownloadRepository,
    private val id: String
) {
    suspend operator fun invoke(
    ) {
        manager.downloadDao.run {
            withTransaction {
                // DELETING is committed first so the row reads as being deleted while the tiles
                // and file are removed.
                insertHelper(DownloadProgress(id, DownloadStatus.DELETING, System.currentTimeMillis()))
            }
            val tileStore = TileStore.create()
            tileStore.setOption(
                "mapbox-access-token",
                TileDataDomain.MAPS,
                Value(kotlin.jvm.internal.k_2.t(manager.context))
            )
            tileStore.removeTileRegion(id) { }
            // The file path is read before deleteHelper removes the row that holds it.
            getDownloadByRouteId(id)?.routeDownloadEntity?.filePath?.let { path ->
                File(path).apply {
                    if (exists()) {
                        delete()
                    }
                }
            }
            withTransaction {
                deleteHelper(id)
            }
        }
    }
}
