/*
 * Builds a new ElevationPointDtoSerializer with the argument 1 on every call.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

import serializers.ElevationPointDtoSerializer;

public final class ElevationPointDtoCompanion {
   public KSerializer serializer() {
      return new ElevationPointDtoSerializer(1);
   }
}
