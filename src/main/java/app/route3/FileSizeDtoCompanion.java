/*
 * Returns the single shared FileSizeDtoSerializer instance rather than creating one per call.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class FileSizeDtoCompanion {
   public KSerializer serializer() {
      return FileSizeDtoSerializer.instance;
   }
}
