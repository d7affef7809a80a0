package app.tracking2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The wait before a GPX replay engine asks for location updates again after a failure; run as a
 * block (arity, completion) like location.DelayedStartTask.
 */
class GpxFailureBlock(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000L)
    }
}
