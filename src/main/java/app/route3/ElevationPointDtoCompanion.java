package app.route3;

import serializers.ElevationPointDtoSerializer;

public final class ElevationPointDtoCompanion {
   /**
    * Builds a new ElevationPointDtoSerializer on every call, unlike the other companions, which
    * return one shared instance.
    */
   public x80.b_2 serializer() {
      return new ElevationPointDtoSerializer(1);
   }
}
