/*
 * Hands out the shared IdentityResponseSerializer instance for kotlinx serialization calls.
 */
package app.parcel;

import kotlinx.serialization.KSerializer;

public final class IdentityResponseCompanion {
    public final KSerializer serializer() {
        return IdentityResponseSerializer.INSTANCE;
    }
}
