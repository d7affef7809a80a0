package location

import app.util3.AppHelpers

class DelayedStartTask {
    suspend fun run() {
        // Suspends for four seconds and does nothing else.
        AppHelpers.delayMillis(4000L)
    }
}
