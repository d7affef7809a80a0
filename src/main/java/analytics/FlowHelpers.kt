package analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The value this flow holds for new collectors (its last one), or null before the first. */
fun <T> SharedFlow<T>.lastValue(): T? = replayCache.lastOrNull()

/** This flow as its collectors see it, without the means to emit. */
fun <T> MutableSharedFlow<T>.asPublishFlow(): SharedFlow<T> = asSharedFlow()

/** Hands every value of this flow to [collector], for as long as it runs. */
suspend fun <T> Flow<T>.collectWith(collector: FlowCollector<T>) = collect(collector)
