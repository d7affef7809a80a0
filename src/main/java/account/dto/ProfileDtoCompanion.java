package account.dto;

public final class ProfileDtoCompanion {
    /**
     * Always returns the single shared ProfileDtoSerializer instance.
     */
    public final x80.b_2 serializer() {
        return ProfileDtoSerializer.INSTANCE;
    }
}
