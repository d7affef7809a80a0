/*
 * Forwards each voice instruction from the navigation session to its VoiceTracker by starting a
 * VoiceInstructionEmitter coroutine with the instruction and the tracker. It keeps no state
 * besides owner.
 */
package app.location2;

import com.mapbox.api.directions.v5.models.VoiceInstructions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoiceInstructionsObserver implements com.mapbox.navigation.core.trip.session.VoiceInstructionsObserver {
	public final VoiceTracker owner;

	public VoiceInstructionsObserver(VoiceTracker owner) {
		this.owner = owner;
	}

	/**
	 * Each instruction is checked and emitted in the tracker's scope, so detaching cancels it.
	 */
	@Override
	public final void onNewVoiceInstructions(VoiceInstructions voiceInstructions) {
		BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceInstructionEmitter(voiceInstructions, owner));
	}
}
