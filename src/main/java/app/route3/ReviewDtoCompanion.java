package app.route3;

public final class ReviewDtoCompanion {
   /**
    * Returns the shared instance created in the serializer's static block.
    */
   public x80.b_2 serializer() {
      return ReviewDtoSerializer.instance;
   }
}
