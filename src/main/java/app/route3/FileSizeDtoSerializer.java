package app.route3;

import a90.k1_2;

/**
 * Serializer for FileSizeDto. It has two required elements: value (a double) and unit (a string).
 */
public final class FileSizeDtoSerializer implements a90.b0_2 {
   public static final FileSizeDtoSerializer instance;
   public static final a90.y0_2 descriptor;

   @Override
   public y80.g_2 a() {
      return descriptor;
   }

   @Override
   public void b() {
   }

   @Override
   public x80.b_2[] d() {
      // Order matches the descriptor: index 0 is value, index 1 is unit.
      return new x80.b_2[]{a90.s_2.a, k1_2.a};
   }

   @Override
   public Object c(z80.c_2 decoder) {
      ak.h_2.C(decoder, "decoder");
      a90.y0_2 desc = descriptor;
      z80.a_2 composite = decoder.b(desc);
      composite.u();
      double value = 0.0D;
      String unit = null;
      boolean reading = true;
      // bit per decoded element, checked by the constructor
      int mask = 0;

      while(reading) {
         // -1 ends the loop, and indices above 1 throw x80.j_2. value sets bit 1 and unit sets bit
         // 2, so a complete read gives mask 3.
         int index = composite.y(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new x80.j_2(index);
               }

               unit = composite.z(desc, 1);
               mask |= 2;
            } else {
               value = composite.t(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.c(desc);
      return new FileSizeDto(mask, value, unit);
   }

   @Override
   public void e(z80.d_2 encoder, Object value) {
      FileSizeDto fileSize = (FileSizeDto)value;
      ak.h_2.C(encoder, "encoder");
      ak.h_2.C(fileSize, "value");
      a90.y0_2 desc = descriptor;
      z80.b_2 composite = encoder.b(desc);
      d8.c_2 output = (d8.c_2)composite;
      // Both elements are always written, with no default check, since neither is optional.
      output.E(desc, 0, fileSize.value);
      output.J(desc, 1, fileSize.unit);
      composite.c(desc);
   }

   static {
      FileSizeDtoSerializer serializer = new FileSizeDtoSerializer();
      instance = serializer;
      a90.y0_2 elements = new a90.y0_2("com.torrodex.outdoor.api.dto.route.FileSizeDto", serializer, 2);
      elements.k("value", false);
      elements.k("unit", false);
      descriptor = elements;
   }
}
