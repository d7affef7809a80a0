/*
 * Loads a tile region into a TileStore by its id and suspends until the producer scope closes. It
 * follows the same steps as the style pack loader, but passes kind 1 to the completion callback
 * and the cancel handler.
 */
package app.offline

import android.content.Context
import com.mapbox.common.Cancelable
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TileRegionLoader(
    private val cancelableHolder: Ref.ObjectRef<Cancelable?>,
    private val tileStore: TileStore,
    private val regionId: String,
    private val loadOptions: TileRegionLoadOptions,
    private val context: Context,
) {
    suspend fun load(scope: ProducerScope<Any>) {
        val startTime = System.currentTimeMillis()
        val cancelable = tileStore.loadTileRegion(
            regionId,
            loadOptions,
            LoadProgressForwarder(scope),
            PackDownloadCallback(startTime, scope, context, 1)
        )
        // This is stored before awaitClose so that closing the channel cancels this region load.
        cancelableHolder.element = cancelable
        scope.awaitClose(CancelHandler(1, cancelableHolder))
    }
}
