package app.route3;

public final class FileSizeDtoCompanion {
   /**
    * Returns the shared instance from FileSizeDtoSerializer's static block.
    */
   public x80.b_2 serializer() {
      return FileSizeDtoSerializer.instance;
   }
}
