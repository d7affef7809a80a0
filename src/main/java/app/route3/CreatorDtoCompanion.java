package app.route3;

/**
 * Returns the one shared CreatorDtoSerializer instance.
 */
public final class CreatorDtoCompanion {

    public final x80.b_2 serializer() {
        return CreatorDtoSerializer.INSTANCE;
    }
}
