package creation.dto;

public final class SolriZoDraftDtoCompanion {

    /**
     * Every call returns the same shared serializer instance.
     */
    public final x80.b_2 serializer() {
        return SolriZoDraftDtoSerializer.INSTANCE;
    }
}
