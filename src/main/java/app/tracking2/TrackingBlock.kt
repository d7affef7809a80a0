package app.tracking2

import android.os.SystemClock
import app.location.compat.LocationResult2
import com.mapbox.common.location.compat.LocationEngineResult
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.coroutines.Continuation

/**
 * The replay job of a [GpxLocationEngine]: every fused update is a tick that hands the next
 * recorded fix to the engine's callbacks (arity-2 block: the engine and its completion).
 */
class TrackingBlock(private val engine: GpxLocationEngine, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GpxUpdatesCollector.locationFlow(engine).collect { onTick() }
    }

    private fun onTick() {
        if (engine.index < engine.locations.size) {
            val nextLocation = engine.locations[engine.index]
            // The replayed fix is stamped as current, with the engine's accuracy.
            nextLocation.accuracy = engine.accuracyProvider.accuracy
            nextLocation.time = Date().time
            nextLocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val result = LocationResult2(LocationEngineResult.create(nextLocation))
            // The index advances by the speed; the size check catches a pass past the end.
            engine.index += engine.speedProvider.speed
            engine.result = result
            // Subscribed callbacks get every fix; pending ones get this one and are cleared.
            for (callback in engine.callbacks) {
                callback.onSuccess(result)
            }
            for (callback in engine.pendingCallbacks) {
                callback.onSuccess(result)
            }
            engine.pendingCallbacks.clear()
        } else if (engine.enabled) {
            // Past the end, a looping engine starts again from the first fix.
            engine.index = 0
        } else {
            engine.reset()
        }
    }
}
