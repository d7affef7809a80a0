package location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The wait before location updates are requested again; run as a block (arity, completion). */
class DelayedStartTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends for four seconds and does nothing else.
        delay(4000L)
    }
}
