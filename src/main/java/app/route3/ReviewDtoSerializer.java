/*
 * Converts ReviewDto to and from kotlinx.serialization formats as a five-element structure: date,
 * firstname, avatar_url, rating and comment. deserialize gathers elements by index into locals and
 * a presence mask, then hands both to the ReviewDto mask constructor. That constructor throws when
 * date or rating is missing and nulls each optional string whose bit is clear. serialize always
 * writes date and rating, and writes an optional string only when it is non-null or the encoder
 * requests defaults. The static block creates the single instance and the descriptor.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.serializers.LocalDateIso8601Serializer;


public final class ReviewDtoSerializer implements GeneratedSerializer {
   public static final ReviewDtoSerializer instance;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

   @Override
   public KSerializer[] childSerializers() {
      // Entries must stay in the element order set in the static block. Entries 1, 2 and 4 go
      // through BuiltinSerializersKt.getNullable, matching the string fields that may hold null.
      KSerializer[] serializers = new KSerializer[5];
      serializers[0] = LocalDateIso8601Serializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
      serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
      serializers[3] = IntSerializer.INSTANCE;
      serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
      return serializers;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      // bit per decoded element, checked by the constructor
      int mask = 0;
      // Mask bits follow element index: 1 date, 2 firstname, 4 avatar, 8 rating, 16 comment. For
      // example, input with date, rating and comment yields 1|8|16 = 25, which passes the
      // constructor's check against 9.
      int rating = 0;
      Object date = null;
      Object avatar = null;
      Object comment = null;
      Object firstname = null;

      while(reading) {
         // A return of -1 ends the loop. Any index outside 0 to 4 is rejected with UnknownFieldException.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new UnknownFieldException(index);
                        }

                        // An explicit null in the input decodes to null but still sets the bit, so
                        // it counts as present.
                        comment = composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, comment);
                        mask |= 16;
                     } else {
                        // rating is read as a primitive int, which matches IntSerializer at index
                        // 3 in childSerializers.
                        rating = composite.decodeIntElement(desc, 3);
                        mask |= 8;
                     }
                  } else {
                     avatar = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, avatar);
                     mask |= 4;
                  }
               } else {
                  firstname = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, firstname);
                  mask |= 2;
               }
            } else {
               date = composite.decodeSerializableElement(desc, 0, LocalDateIso8601Serializer.INSTANCE, date);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure closes the structure before the constructor runs its mask check.
      composite.endStructure(desc);
      return new ReviewDto(mask, (LocalDate)date, (String)firstname, (String)avatar, rating, (String)comment);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      ReviewDto review = (ReviewDto)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(review, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      LocalDateIso8601Serializer dateSerializer = LocalDateIso8601Serializer.INSTANCE;
      CompositeEncoder output = composite;
      // date is required, so it is written first without any default check.
      output.encodeSerializableElement(desc, 0, dateSerializer, review.date);
      boolean encodeField;
      // With default encoding off, a review whose only non-null optional field is avatar writes
      // date, avatar_url and rating, and no firstname or comment key.
      if (!output.shouldEncodeElementDefault(desc, 1) && review.firstname == null) {
         encodeField = false;
      } else {
         encodeField = true;
      }

      if (encodeField) {
         output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, review.firstname);
      }

      if (output.shouldEncodeElementDefault(desc, 2) || review.avatar != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, review.avatar);
      }

      // rating sits between avatar and comment in index order and is always written.
      output.encodeIntElement(desc, 3, review.rating);
      if (output.shouldEncodeElementDefault(desc, 4) || review.comment != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, review.comment);
      }

      composite.endStructure(desc);
   }

   static {
      ReviewDtoSerializer serializer = new ReviewDtoSerializer();
      instance = serializer;
      // The count 5 must match the addElement calls and the length of childSerializers; true marks
      // firstname, avatar_url and comment as optional.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.ReviewDto", serializer, 5);
      elements.addElement("date", false);
      elements.addElement("firstname", true);
      // The avatar field has the serial name avatar_url, so that is the key in encoded data,
      // whereas FirstReviewDtoSerializer uses avatar.
      elements.addElement("avatar_url", true);
      elements.addElement("rating", false);
      elements.addElement("comment", true);
      descriptor = elements;
   }
}
