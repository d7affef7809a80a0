package app.route3;

import decathlon.reviews.SportType;

/**
 * Serializer for RouteDetailsDto. Its six elements are sport_type, difficulty, length_in_meters,
 * uphill_in_meters, estimated_duration and download_size.
 */
public final class RouteDetailsDtoSerializer implements a90.b0_2 {
   public static final RouteDetailsDtoSerializer instance;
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
      x80.b_2[] enumSerializers = RouteDetailsDto.serializers;
      // The two enum serializers are taken from RouteDetailsDto.serializers. Only
      // estimated_duration goes through sr.a_2.u0, as the one field decoded with B.
      x80.b_2[] serializers = new x80.b_2[]{enumSerializers[0], enumSerializers[1], a90.g0_2.a, a90.g0_2.a, sr.a_2.u0(w80.b_2.a), FileSizeDtoSerializer.instance};
      return serializers;
   }

   @Override
   public Object c(z80.c_2 decoder) {
      ak.h_2.C(decoder, "decoder");
      a90.y0_2 desc = descriptor;
      z80.a_2 composite = decoder.b(desc);
      x80.b_2[] serializers = RouteDetailsDto.serializers;
      composite.u();
      boolean reading = true;
      // bit per decoded element, checked by the constructor
      int mask = 0;
      int lengthInMeters = 0;
      int uphillInMeters = 0;
      Object sportType = null;
      Object difficulty = null;
      Object estimatedDuration = null;
      Object downloadSize = null;

      while(reading) {
         // Bits are sport type 1, difficulty 2, length 4, uphill 8, duration 16, download size 32.
         // The four required elements alone give 4+8+16+32 = 60.
         int index = composite.y(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            sportType = composite.d(desc, 0, serializers[0], sportType);
            mask |= 1;
            break;
         case 1:
            difficulty = composite.d(desc, 1, serializers[1], difficulty);
            mask |= 2;
            break;
         case 2:
            lengthInMeters = composite.h(desc, 2);
            mask |= 4;
            break;
         case 3:
            uphillInMeters = composite.h(desc, 3);
            mask |= 8;
            break;
         case 4:
            estimatedDuration = composite.B(desc, 4, w80.b_2.a, estimatedDuration);
            mask |= 16;
            break;
         case 5:
            downloadSize = composite.d(desc, 5, FileSizeDtoSerializer.instance, downloadSize);
            mask |= 32;
            break;
         default:
            throw new x80.j_2(index);
         }
      }

      composite.c(desc);
      return new RouteDetailsDto(mask, (SportType)sportType, (Difficulty)difficulty, lengthInMeters, uphillInMeters, (v80.e_2)estimatedDuration, (FileSizeDto)downloadSize);
   }

   @Override
   public void e(z80.d_2 encoder, Object value) {
      RouteDetailsDto details = (RouteDetailsDto)value;
      ak.h_2.C(encoder, "encoder");
      ak.h_2.C(details, "value");
      a90.y0_2 desc = descriptor;
      z80.b_2 composite = encoder.b(desc);
      RouteDetailsDtoCompanion companion = RouteDetailsDto.Companion;
      boolean encodeDefault = composite.n(desc);
      boolean encodeField;
      // sport type and difficulty are skipped when equal to OTHER, unless composite.n(desc) is
      // true. Decoding restores OTHER through the constructor's default.
      if (encodeDefault || details.sportType != SportType.OTHER) {
         x80.b_2 sportTypeSerializer = RouteDetailsDto.serializers[0];
         ((d8.c_2)composite).I(desc, 0, sportTypeSerializer, details.sportType);
      }

      if (composite.n(desc) || details.difficulty != Difficulty.OTHER) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         x80.b_2 difficultySerializer = RouteDetailsDto.serializers[1];
         ((d8.c_2)composite).I(desc, 1, difficultySerializer, details.difficulty);
      }

      d8.c_2 output = (d8.c_2)composite;
      output.H(2, details.lengthInMeters, desc);
      output.H(3, details.uphillInMeters, desc);
      // estimated_duration is always written, even when null, because it is a required element.
      composite.o(desc, 4, w80.b_2.a, details.estimatedDuration);
      output.I(desc, 5, FileSizeDtoSerializer.instance, details.downloadSize);
      composite.c(desc);
   }

   static {
      RouteDetailsDtoSerializer serializer = new RouteDetailsDtoSerializer();
      instance = serializer;
      a90.y0_2 elements = new a90.y0_2("com.torrodex.outdoor.api.dto.route.RouteDetailsDto", serializer, 6);
      // true marks sport_type and difficulty as optional. The other four must be present, matching
      // the mask 60 check.
      elements.k("sport_type", true);
      elements.k("difficulty", true);
      elements.k("length_in_meters", false);
      elements.k("uphill_in_meters", false);
      elements.k("estimated_duration", false);
      elements.k("download_size", false);
      descriptor = elements;
   }
}
