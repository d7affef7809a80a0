package location

import kotlinx.coroutines.delay

class DelayedStartTask {
    suspend fun run() {
        // Suspends for four seconds and does nothing else.
        delay(4000L)
    }
}
