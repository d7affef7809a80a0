package app.route3;

public final class RouteDtoCompanion {
    /**
     * Returns the shared RouteDtoSerializer.INSTANCE; every caller gets the same object.
     */
    public final x80.b_2 serializer() {
        return RouteDtoSerializer.INSTANCE;
    }
}
