package app.parcel;

import app.serialization.KSerializer;

public final class IdentityCompanion {
    public final KSerializer serializer() {
        return IdentitySerializer.INSTANCE;
    }
}
