/*
 * Gives access to the shared ActivitiesDtoSerializer instance.
 */
package activities;

public final class ActivitiesDtoCompanion {

	public final kotlinx.serialization.KSerializer serializer() {
		return ActivitiesDtoSerializer.INSTANCE;
	}
}
