/*
 * Returns the single shared FiltersSerializer, which reads and writes RouteFilters.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class FiltersCompanion {
    public final KSerializer serializer() {
        return FiltersSerializer.INSTANCE;
    }
}
