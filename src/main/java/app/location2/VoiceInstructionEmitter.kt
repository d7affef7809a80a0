/*
 * Forwards a voice instruction to the voice tracker only when its distance along geometry is
 * within 20 of the tracker's distance.
 */
package app.location2

import com.mapbox.api.directions.v5.models.VoiceInstructions
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

internal class VoiceInstructionEmitter(
    private val value: VoiceInstructions,
    private val owner: VoiceTracker,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
        // A missing distance counts as 0.0. For example, a tracker distance of 15 emits and 25
        // drops.
        val distanceAlongGeometry = value.distanceAlongGeometry() ?: 0.0
        val delta = abs(distanceAlongGeometry - owner.distance)
        if (delta <= 20.0) owner.voiceFlow.emit(value)
    } }
