package account.dto;

public final class PutFirstnameDtoCompanion {
    public final x80.b_2 serializer() {
        // Always returns the single shared PutFirstnameDtoSerializer instance.
        return PutFirstnameDtoSerializer.INSTANCE;
    }
}
