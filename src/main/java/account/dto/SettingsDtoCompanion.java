/*
 * Exposes the shared serializer singleton used to encode and decode SettingsDto.
 */
package account.dto;

public final class SettingsDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SettingsDtoSerializer.INSTANCE;
    }
}
