package app.route3;
import kotlinx.serialization.KSerializer;

public final class UserLorreRenDtoCompanion {

    /**
     * Returns the one shared UserLorreRenDtoSerializer instance.
     */
    public final KSerializer serializer() {
        return UserLorreRenDtoSerializer.INSTANCE;
    }
}
