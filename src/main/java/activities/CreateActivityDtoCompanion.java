package activities;

public final class CreateActivityDtoCompanion {
    /**
     * Returns the shared singleton; no serializer is created per call.
     */
    public final x80.b_2 serializer() {
        return CreateActivityDtoSerializer.INSTANCE;
    }
}
