package app.location2

import android.location.Location

/**
 * Emits the captured location to owner.locations when invoked; emit may suspend.
 */
internal class LocationEmitter(
    private val owner: LocationFlows,
    private val value: Location,
) { suspend operator fun invoke() { owner.locations.emit(value) } }
