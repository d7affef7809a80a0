/*
 * Returns the shared ReviewDtoSerializer instance created in that class's static block.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class ReviewDtoCompanion {
   public KSerializer serializer() {
      return ReviewDtoSerializer.instance;
   }
}
