/*
 * Hands out the shared IdentityPatchModelSerializer instance for kotlinx serialization calls.
 */
package app.parcel;

import kotlinx.serialization.KSerializer;

public final class IdentityPatchModelCompanion {
    public final KSerializer serializer() {
        return IdentityPatchModelSerializer.INSTANCE;
    }
}
