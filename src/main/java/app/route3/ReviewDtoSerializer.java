package app.route3;

import a90.k1_2;

/**
 * Serializer for ReviewDto. It has five elements in descriptor order: date, firstname, avatar_url,
 * rating, comment.
 */
public final class ReviewDtoSerializer implements a90.b0_2 {
   public static final ReviewDtoSerializer instance;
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
      // Entries must stay in the element order set in the static block. Entries 1, 2 and 4 go
      // through sr.a_2.u0, matching the string fields that may hold null.
      x80.b_2[] serializers = new x80.b_2[5];
      serializers[0] = w80.d_2.a;
      k1_2 stringSerializer = k1_2.a;
      serializers[1] = sr.a_2.u0(stringSerializer);
      serializers[2] = sr.a_2.u0(stringSerializer);
      serializers[3] = a90.g0_2.a;
      serializers[4] = sr.a_2.u0(stringSerializer);
      return serializers;
   }

   @Override
   public Object c(z80.c_2 decoder) {
      ak.h_2.C(decoder, "decoder");
      a90.y0_2 desc = descriptor;
      z80.a_2 composite = decoder.b(desc);
      composite.u();
      boolean reading = true;
      // bit per decoded element, checked by the constructor
      int mask = 0;
      int rating = 0;
      Object date = null;
      Object avatar = null;
      Object comment = null;
      Object firstname = null;

      while(reading) {
         // A return of -1 ends the loop. Any index outside 0 to 4 is rejected with x80.j_2.
         int index = composite.y(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new x80.j_2(index);
                        }

                        comment = composite.B(desc, 4, k1_2.a, comment);
                        mask |= 16;
                     } else {
                        rating = composite.h(desc, 3);
                        mask |= 8;
                     }
                  } else {
                     avatar = composite.B(desc, 2, k1_2.a, avatar);
                     mask |= 4;
                  }
               } else {
                  firstname = composite.B(desc, 1, k1_2.a, firstname);
                  mask |= 2;
               }
            } else {
               // Each element sets its own bit: date 1, firstname 2, avatar 4, rating 8, comment
               // 16. For example, reading only date and rating gives mask 9.
               date = composite.d(desc, 0, w80.d_2.a, date);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.c(desc);
      // The constructor fails unless bits 1 and 8 are both set.
      return new ReviewDto(mask, (v80.j_2)date, (String)firstname, (String)avatar, rating, (String)comment);
   }

   @Override
   public void e(z80.d_2 encoder, Object value) {
      ReviewDto review = (ReviewDto)value;
      ak.h_2.C(encoder, "encoder");
      ak.h_2.C(review, "value");
      a90.y0_2 desc = descriptor;
      z80.b_2 composite = encoder.b(desc);
      w80.d_2 dateSerializer = w80.d_2.a;
      d8.c_2 output = (d8.c_2)composite;
      // date and rating are always written.
      output.I(desc, 0, dateSerializer, review.date);
      boolean encodeField;
      // firstname, avatar and comment are left out when null, unless output.n(desc) is true. A
      // left-out field comes back as null through the constructor.
      if (!output.n(desc) && review.firstname == null) {
         encodeField = false;
      } else {
         encodeField = true;
      }

      if (encodeField) {
         output.o(desc, 1, k1_2.a, review.firstname);
      }

      if (output.n(desc) || review.avatar != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.o(desc, 2, k1_2.a, review.avatar);
      }

      output.H(3, review.rating, desc);
      if (output.n(desc) || review.comment != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.o(desc, 4, k1_2.a, review.comment);
      }

      composite.c(desc);
   }

   static {
      ReviewDtoSerializer serializer = new ReviewDtoSerializer();
      instance = serializer;
      // The second argument of k marks an element optional. Only date and rating are false,
      // matching the mask 9 check in ReviewDto. The avatar field's key is "avatar_url".
      a90.y0_2 elements = new a90.y0_2("com.torrodex.outdoor.api.dto.route.ReviewDto", serializer, 5);
      elements.k("date", false);
      elements.k("firstname", true);
      elements.k("avatar_url", true);
      elements.k("rating", false);
      elements.k("comment", true);
      descriptor = elements;
   }
}
