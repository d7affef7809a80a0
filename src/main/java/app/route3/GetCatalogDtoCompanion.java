/*
 * Returns the single shared GetCatalogDtoSerializer for GetCatalogDto values.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class GetCatalogDtoCompanion {
    public final KSerializer serializer() {
        return GetCatalogDtoSerializer.INSTANCE;
    }
}
