package app.location2

import app.events.LocationEvent

/**
 * Emits the captured event to owner.events when invoked; emit may suspend.
 */
internal class ValueEmitter(
    private val owner: LocationFlows,
    private val value: LocationEvent,
) { suspend operator fun invoke() { owner.events.emit(value) } }
