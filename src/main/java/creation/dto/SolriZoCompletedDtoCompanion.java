package creation.dto;

public final class SolriZoCompletedDtoCompanion {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final x80.b_2 serializer() {
        return SolriZoCompletedDtoSerializer.INSTANCE;
    }
}
