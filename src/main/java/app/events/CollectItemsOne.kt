/*
 * Collects the holder's events into a new list through an EventCollector with mode 0, suspending
 * in collect; a holder that is not a MutableEventChannel fails the cast.
 */
package app.events

import app.profile.settings.CoroutineScope
import runtime.MutableState

class CollectItemsOne(
    val holder: EventChannel,
    val state: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collected = ArrayList<Any?>()
        val events = (holder as MutableEventChannel).events
        events.collect(EventCollector(collected, state, 0))
    }
}
