/*
 * Hands out the single shared IdValueModelSerializer instance as IdValueModel's serializer.
 */
package app.parcel;

import kotlinx.serialization.KSerializer;

public final class IdValueModelCompanion {
    public final KSerializer serializer() {
        return IdValueModelSerializer.INSTANCE;
    }
}
