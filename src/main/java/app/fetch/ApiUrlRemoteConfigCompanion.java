package app.fetch;

public final class ApiUrlRemoteConfigCompanion {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final x80.b_2 serializer() {
        return ApiUrlRemoteConfigSerializer.instance;
    }
}
