package activities;

public final class ActivityDtoCompanion {

	/**
	 * Always returns the one shared serializer; nothing is created per call.
	 */
	public final x80.b_2 serializer() {
		return ActivityDtoSerializer.INSTANCE;
	}
}
