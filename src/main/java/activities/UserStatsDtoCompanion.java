/*
 * Returns the single shared serializer instance for UserStatsDto.
 */
package activities;

public final class UserStatsDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserStatsDtoSerializer.INSTANCE;
    }
}
