/*
 * Returns the single shared IdentitySerializer instance used to encode and decode Identity.
 */
package app.parcel;

import kotlinx.serialization.KSerializer;

public final class IdentityCompanion {
    public final KSerializer serializer() {
        return IdentitySerializer.INSTANCE;
    }
}
