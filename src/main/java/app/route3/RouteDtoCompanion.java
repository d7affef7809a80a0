/*
 * Returns the single shared RouteDtoSerializer, which reads and writes RouteDto values.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class RouteDtoCompanion {
    public final KSerializer serializer() {
        return RouteDtoSerializer.INSTANCE;
    }
}
