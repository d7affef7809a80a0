/*
 * Starts an offline style pack download for one style and keeps the producer scope open until its
 * consumer closes it. Progress goes through LoadProgressForwarder and completion through
 * PackDownloadCallback, both bound to the same scope.
 */
package app.offline

import android.content.Context
import com.mapbox.common.Cancelable
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.StylePackLoadOptions
import kotlin.jvm.internal.Ref
import app.map.search.MapStyleType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StylePackLoader(
    private val cancelableHolder: Ref.ObjectRef<Cancelable?>,
    private val offlineManager: OfflineManager,
    private val styleType: MapStyleType,
    private val loadOptions: StylePackLoadOptions,
    private val context: Context,
) {
    suspend fun load(scope: ProducerScope<Any>) {
        val startTime = System.currentTimeMillis()
        val cancelable = offlineManager.loadStylePack(
            styleType.styleUri,
            loadOptions,
            LoadProgressForwarder(scope),
            PackDownloadCallback(startTime, scope, context, 0)
        )
        // This must be set before awaitClose, because CancelHandler reads the holder when the
        // channel closes and cancels this download.
        cancelableHolder.element = cancelable
        scope.awaitClose(CancelHandler(0, cancelableHolder))
    }
}
