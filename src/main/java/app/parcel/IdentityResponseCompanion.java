package app.parcel;

import app.serialization.b_2;

/**
 * Returns the one shared serializer instance on every call.
 */
public final class IdentityResponseCompanion {
    public final b_2 serializer() {
        return IdentityResponseSerializer.INSTANCE;
    }
}
