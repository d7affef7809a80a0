package debounce

import android.location.Location
import app.location.LocationPair
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay

/**
 * Pairs the latest raw and enhanced locations, at most once every [periodMillis]: a pair asked
 * for sooner waits for the rest of the period. [lastTime] holds when the last pair went out.
 */
class DebounceOperator(
    private val lastTime: AtomicReference<Long>,
    private val factory: (Location, Location) -> LocationPair,
    private val periodMillis: Int,
) : suspend (Location, Location) -> LocationPair {
    override suspend fun invoke(rawLocation: Location, enhancedLocation: Location): LocationPair {
        val last = lastTime.get()
        if (last != Long.MIN_VALUE) {
            val wait = last + periodMillis - System.currentTimeMillis()
            if (wait > 0) delay(wait)
        }
        lastTime.set(System.currentTimeMillis())
        return factory(rawLocation, enhancedLocation)
    }
}
