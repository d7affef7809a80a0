package app.route3;

public final class GetCatalogDtoCompanion {
    /**
     * Returns the shared GetCatalogDtoSerializer.INSTANCE; every caller gets the same object.
     */
    public final x80.b_2 serializer() {
        return GetCatalogDtoSerializer.INSTANCE;
    }
}
