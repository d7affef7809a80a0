package app.route3;

public final class RouteDetailsDtoCompanion {
   /**
    * Returns the shared instance from RouteDetailsDtoSerializer's static block.
    */
   public x80.b_2 serializer() {
      return RouteDetailsDtoSerializer.instance;
   }
}
