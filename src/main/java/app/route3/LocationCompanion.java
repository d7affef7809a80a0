/*
 * Returns the single shared RouteLocationSerializer, which reads and writes Location.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class LocationCompanion {
    public final KSerializer serializer() {
        return RouteLocationSerializer.INSTANCE;
    }
}
