package app.parcel;

import app.serialization.b_2;

/**
 * Returns the one shared serializer instance on every call.
 */
public final class IdentityPatchModelCompanion {
    public final b_2 serializer() {
        return IdentityPatchModelSerializer.INSTANCE;
    }
}
