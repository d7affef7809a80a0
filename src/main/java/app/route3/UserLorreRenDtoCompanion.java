package app.route3;

public final class UserLorreRenDtoCompanion {

    /**
     * Returns the one shared UserLorreRenDtoSerializer instance.
     */
    public final x80.b_2 serializer() {
        return UserLorreRenDtoSerializer.INSTANCE;
    }
}
