package app.route3;

import a90.k1_2;

/**
 * Like ReviewDtoSerializer, plus an optional reviewer_is_current_user flag at index 3. The flag
 * moves rating to 4 and comment to 5. Here the avatar key is "avatar", not "avatar_url".
 */
public final class FirstReviewDtoSerializer implements a90.b0_2 {
   public static final FirstReviewDtoSerializer instance;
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
      // Order must match the descriptor indices. The nullable entries 1, 2, 3 and 5 go through
      // sr.a_2.u0.
      x80.b_2[] serializers = new x80.b_2[6];
      serializers[0] = w80.d_2.a;
      k1_2 stringSerializer = k1_2.a;
      serializers[1] = sr.a_2.u0(stringSerializer);
      serializers[2] = sr.a_2.u0(stringSerializer);
      serializers[3] = sr.a_2.u0(a90.g_2.a);
      serializers[4] = a90.g0_2.a;
      serializers[5] = sr.a_2.u0(stringSerializer);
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
      Object firstname = null;
      Object reviewerIsCurrentUser = null;
      Object comment = null;

      while(reading) {
         // Bits are date 1, firstname 2, avatar 4, flag 8, rating 16, comment 32. The required
         // date and rating alone give 17. -1 ends the loop, and any other unknown index throws.
         int index = composite.y(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            date = composite.d(desc, 0, w80.d_2.a, date);
            mask |= 1;
            break;
         case 1:
            firstname = composite.B(desc, 1, k1_2.a, firstname);
            mask |= 2;
            break;
         case 2:
            avatar = composite.B(desc, 2, k1_2.a, avatar);
            mask |= 4;
            break;
         case 3:
            reviewerIsCurrentUser = composite.B(desc, 3, a90.g_2.a, reviewerIsCurrentUser);
            mask |= 8;
            break;
         case 4:
            rating = composite.h(desc, 4);
            mask |= 16;
            break;
         case 5:
            comment = composite.B(desc, 5, k1_2.a, comment);
            mask |= 32;
            break;
         default:
            throw new x80.j_2(index);
         }
      }

      composite.c(desc);
      // The constructor checks that the required bits are present.
      return new FirstReviewDto(mask, (v80.j_2)date, (String)firstname, (String)avatar, (Boolean)reviewerIsCurrentUser, rating, (String)comment);
   }

   @Override
   public void e(z80.d_2 encoder, Object value) {
      FirstReviewDto review = (FirstReviewDto)value;
      ak.h_2.C(encoder, "encoder");
      ak.h_2.C(review, "value");
      a90.y0_2 desc = descriptor;
      z80.b_2 composite = encoder.b(desc);
      w80.d_2 dateSerializer = w80.d_2.a;
      d8.c_2 output = (d8.c_2)composite;
      // date and rating are always written. The four nullable fields are left out when null,
      // unless output.n(desc) is true.
      output.I(desc, 0, dateSerializer, review.date);
      boolean encodeField;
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

      if (output.n(desc) || review.reviewerIsCurrentUser != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.o(desc, 3, a90.g_2.a, review.reviewerIsCurrentUser);
      }

      output.H(4, review.rating, desc);
      if (output.n(desc) || review.comment != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.o(desc, 5, k1_2.a, review.comment);
      }

      composite.c(desc);
   }

   static {
      FirstReviewDtoSerializer serializer = new FirstReviewDtoSerializer();
      instance = serializer;
      // true marks an element optional. date and rating are the only required ones.
      a90.y0_2 elements = new a90.y0_2("com.torrodex.outdoor.api.dto.route.FirstReviewDto", serializer, 6);
      elements.k("date", false);
      elements.k("firstname", true);
      elements.k("avatar", true);
      elements.k("reviewer_is_current_user", true);
      elements.k("rating", false);
      elements.k("comment", true);
      descriptor = elements;
   }
}
