package app.location2;

/**
 * Holds only its VoiceTracker. It is added to and removed from the session's n list.
 */
public final class VoiceInstructionsObserver {
	public final VoiceTracker owner;

	public VoiceInstructionsObserver(VoiceTracker owner) {
		this.owner = owner;
	}
}
