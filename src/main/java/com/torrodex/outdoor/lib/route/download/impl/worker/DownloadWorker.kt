package com.torrodex.outdoor.lib.route.download.impl.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.map.search.MapStyleType
import app.offline.StylePackLoader
import app.offline.TileRegionLoader
import app.route.download2.DownloadStatusType
import com.mapbox.common.Cancelable
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import com.mapbox.geojson.LineString
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.StylePackLoadOptions
import com.mapbox.maps.TilesetDescriptorOptions
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import download2.DownloadRepositoryImpl
import download2.syncDownloadJob
import download3.DownloadType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import state.ErrorState
import state.IdleState
import timber.log.Timber

/**
 * Downloads one route for offline use. DownloadEnqueuer enqueues it as the unique work
 * "example-trails-download-worker-<routeId>" with the keys route_id, route_title and deeplink;
 * the worker factory (IndexedFactory index 0) builds it with the context and parameters only, so
 * the download store comes from the application's component through DownloadWorkerEntryPoint.
 *
 * fetchDownload stores the route file and sheet (syncDownloadJob: GET
 * /api/v1/exampleco/route/{routeId}/navigation/mapbox and the route summary); completeDownload
 * loads the offline map pack for the route (the outdoor style pack and a tile region around the
 * route geometry) into the Mapbox tile store. Any failure is reported, the partial download is
 * deleted and the work fails.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** What the worker takes from the application's component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DownloadWorkerEntryPoint {
        fun downloadRepository(): DownloadRepositoryImpl
    }

    private val repository: DownloadRepositoryImpl by lazy {
        EntryPointAccessors.fromApplication(applicationContext, DownloadWorkerEntryPoint::class.java)
            .downloadRepository()
    }

    override suspend fun doWork(): Result {
        val routeId = inputData.getString(KEY_ROUTE_ID) ?: return Result.failure()
        val geometry = fetchDownload(this, routeId).getOrElse { error ->
            Timber.e(error, "Download failed for route: %s", routeId)
            reportError(this)
            deleteDownload(this, routeId)
            return Result.failure()
        }
        if (!completeDownload(this, routeId, geometry)) {
            reportError(this)
            deleteDownload(this, routeId)
            return Result.failure()
        }
        return Result.success()
    }

    companion object {
        const val KEY_ROUTE_ID = "route_id"
        const val KEY_ROUTE_TITLE = "route_title"
        const val KEY_DEEPLINK = "deeplink"

        /** Zoom levels of the tile region kept around a downloaded route. */
        private const val MIN_ZOOM: Byte = 10
        private const val MAX_ZOOM: Byte = 16

        /**
         * Stores the route file and sheet, then returns the stored route geometry. A route that
         * is not DONE afterwards failed to download.
         */
        @JvmStatic
        @JvmName("fetchDownload")
        suspend fun fetchDownload(worker: DownloadWorker, routeId: String): kotlin.Result<String> {
            val repository = worker.repository
            coroutineScope { syncDownloadJob(routeId, repository) }
            val source = repository.downloadRepository
            val status = source.getDownloadStatus(routeId, DownloadType.PERSISTENT)
            if (status != DownloadStatusType.DONE) {
                return kotlin.Result.failure(IllegalStateException("Download failed for route: $routeId"))
            }
            val geometry = source.getGeometry(routeId)
                ?: return kotlin.Result.failure(IllegalStateException("No geometry for route: $routeId"))
            return kotlin.Result.success(geometry)
        }

        /**
         * Loads the offline map pack for the route: the style pack first, then the tile region
         * named after the route id over the route line (polyline6). True when both loaded.
         */
        @JvmStatic
        suspend fun completeDownload(worker: DownloadWorker, routeId: String, geometry: String): Boolean {
            val context = worker.applicationContext
            val style = MapStyleType.OUTDOORS
            val offlineManager = OfflineManager(ResourceOptions())
            val styleResult = callbackFlow<Any> {
                StylePackLoader(
                    Ref.ObjectRef<Cancelable?>(),
                    offlineManager,
                    style,
                    StylePackLoadOptions.Builder().acceptExpired(false).build(),
                    context,
                ).load(this)
            }.first { it is IdleState || it is ErrorState }
            if (styleResult is ErrorState) {
                Timber.e("Style pack failed for route %s: %s", routeId, styleResult)
                return false
            }
            val descriptor = offlineManager.createTilesetDescriptor(
                TilesetDescriptorOptions.Builder()
                    .styleURI(style.styleUri)
                    .minZoom(MIN_ZOOM)
                    .maxZoom(MAX_ZOOM)
                    .build()
            )
            val loadOptions = TileRegionLoadOptions.Builder()
                .geometry(LineString.fromPolyline(geometry, 6))
                .descriptors(listOf(descriptor))
                .acceptExpired(false)
                .build()
            val regionResult = callbackFlow<Any> {
                TileRegionLoader(
                    Ref.ObjectRef<Cancelable?>(),
                    TileStore.create(),
                    routeId,
                    loadOptions,
                    context,
                ).load(this)
            }.first { it is IdleState || it is ErrorState }
            if (regionResult is ErrorState) {
                Timber.e("Tile region failed for route %s: %s", routeId, regionResult)
                return false
            }
            return true
        }

        /** Reports a failed run with the route it was for and how many times it ran. */
        @JvmStatic
        suspend fun reportError(worker: DownloadWorker) {
            Timber.e(
                "Route download failed: %s (attempt %d)",
                worker.inputData.getString(KEY_ROUTE_TITLE) ?: worker.inputData.getString(KEY_ROUTE_ID),
                worker.runAttemptCount + 1,
            )
        }

        /** Removes what a failed run left: the stored route, its file and its tile region. */
        @JvmStatic
        suspend fun deleteDownload(worker: DownloadWorker, routeId: String) {
            worker.repository.removeDownload(routeId)
        }
    }
}
