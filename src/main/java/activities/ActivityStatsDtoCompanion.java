/*
 * Gives access to the shared ActivityStatsDtoSerializer instance.
 */
package activities;

public final class ActivityStatsDtoCompanion {

	public final kotlinx.serialization.KSerializer serializer() {
		return ActivityStatsDtoSerializer.INSTANCE;
	}
}
