package events

import kotlinx.coroutines.flow.Flow

/**
 * One-shot screen events: each event of [events] is handed to the collector, then [onConsumed]
 * runs, so the state that produced the event is cleared once the screen has handled it.
 */
class EventStream<T>(
    private val onConsumed: () -> Unit,
    private val events: Flow<T>,
) {
    suspend fun collect(onEvent: suspend (T) -> Unit) {
        events.collect { event ->
            onEvent(event)
            onConsumed()
        }
    }
}

fun <T> eventStream(onConsumed: () -> Unit, events: Flow<T>): EventStream<T> = EventStream(onConsumed, events)
