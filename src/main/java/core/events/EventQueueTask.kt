/*
 * A no-argument task that makes sure the event store is initialized, then enqueues one SdkEvent
 * under a lock.
 */
package core.events

import components.ComponentProvider
import eventstore.SdkEventStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import sdkevents.SdkEvent

class EventQueueTask(
        val componentProvider: ComponentProvider,
        val sdkEvent: SdkEvent
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        SdkEventStore.ensureInitialized()
        // String literals are interned, so every block that locks on this text shares one monitor.
        synchronized("sdk_events_lock") {
            SdkEventStore.getPipeline().enqueue(this.sdkEvent)
        }
    }
}
