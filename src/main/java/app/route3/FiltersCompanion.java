package app.route3;

public final class FiltersCompanion {
    public final x80.b_2 serializer() {
        return FiltersSerializer.INSTANCE;
    }
}
