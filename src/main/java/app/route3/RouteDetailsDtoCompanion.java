/*
 * Returns RouteDetailsDtoSerializer's single instance, set up in that class's static block.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class RouteDetailsDtoCompanion {
   public KSerializer serializer() {
      return RouteDetailsDtoSerializer.instance;
   }
}
