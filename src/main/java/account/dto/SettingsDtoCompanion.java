package account.dto;

public final class SettingsDtoCompanion {
    public final x80.b_2 serializer() {
        // Always returns the single shared SettingsDtoSerializer instance.
        return SettingsDtoSerializer.INSTANCE;
    }
}
