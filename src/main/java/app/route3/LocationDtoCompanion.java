package app.route3;

/**
 * Returns the one shared LocationDtoSerializer instance.
 */
public final class LocationDtoCompanion {

    public final x80.b_2 serializer() {
        return LocationDtoSerializer.INSTANCE;
    }
}
