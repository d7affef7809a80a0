/*
 * Converts FirstReviewDto to and from kotlinx.serialization formats as a six-element structure:
 * date, firstname, avatar, reviewer_is_current_user, rating and comment. deserialize gathers
 * elements by index into locals plus a presence mask and passes both to the FirstReviewDto mask
 * constructor. serialize always writes date and rating. It writes each of the four optional
 * elements only when the value is non-null or the encoder asks for defaults. The static block sets
 * up the shared instance and descriptor.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.serializers.LocalDateIso8601Serializer;


public final class FirstReviewDtoSerializer implements GeneratedSerializer {
   public static final FirstReviewDtoSerializer instance;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

   @Override
   public KSerializer[] childSerializers() {
      // Order must match the descriptor indices. The nullable entries 1, 2, 3 and 5 go through
      // BuiltinSerializersKt.getNullable.
      KSerializer[] serializers = new KSerializer[6];
      serializers[0] = LocalDateIso8601Serializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
      serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
      serializers[3] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      serializers[4] = IntSerializer.INSTANCE;
      serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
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
      // rating is a primitive and starts at 0, while the object locals start null and stay null
      // when their element is absent. The mask tells the constructor which locals were actually
      // read.
      int rating = 0;
      Object date = null;
      Object avatar = null;
      Object firstname = null;
      Object reviewerIsCurrentUser = null;
      Object comment = null;

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // If an index repeats, the later value overwrites the earlier one and the same bit is
            // ORed in again, so duplicates leave the mask unchanged.
            date = composite.decodeSerializableElement(desc, 0, LocalDateIso8601Serializer.INSTANCE, date);
            mask |= 1;
            break;
         case 1:
            firstname = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, firstname);
            mask |= 2;
            break;
         case 2:
            avatar = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, avatar);
            mask |= 4;
            break;
         case 3:
            reviewerIsCurrentUser = composite.decodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, reviewerIsCurrentUser);
            mask |= 8;
            break;
         case 4:
            rating = composite.decodeIntElement(desc, 4);
            mask |= 16;
            break;
         case 5:
            comment = composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, comment);
            mask |= 32;
            break;
         default:
            // Any index other than -1 to 5 names an element the descriptor does not list, and
            // decoding stops with this exception.
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(desc);
      // Each local is cast to its field type; null passes through these casts, so absent or
      // explicit-null nullable elements arrive as null.
      return new FirstReviewDto(mask, (LocalDate)date, (String)firstname, (String)avatar, (Boolean)reviewerIsCurrentUser, rating, (String)comment);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      FirstReviewDto review = (FirstReviewDto)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(review, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      LocalDateIso8601Serializer dateSerializer = LocalDateIso8601Serializer.INSTANCE;
      CompositeEncoder output = composite;
      // date is written unconditionally because its element is not optional.
      output.encodeSerializableElement(desc, 0, dateSerializer, review.date);
      boolean encodeField;
      // An optional element is skipped only when the encoder declines defaults and the value is
      // null. For example, with default encoding off a null firstname is omitted, while an empty
      // string is still written.
      if (!output.shouldEncodeElementDefault(desc, 1) && review.firstname == null) {
         encodeField = false;
      } else {
         encodeField = true;
      }

      if (encodeField) {
         output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, review.firstname);
      }

      // Applies the same rule as for firstname, written as a positive test.
      if (output.shouldEncodeElementDefault(desc, 2) || review.avatar != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, review.avatar);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || review.reviewerIsCurrentUser != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.encodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, review.reviewerIsCurrentUser);
      }

      // rating is required like date and is always written; it sits between the reviewer flag and
      // comment so elements go out in index order.
      output.encodeIntElement(desc, 4, review.rating);
      if (output.shouldEncodeElementDefault(desc, 5) || review.comment != null) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, review.comment);
      }

      composite.endStructure(desc);
   }

   static {
      FirstReviewDtoSerializer serializer = new FirstReviewDtoSerializer();
      instance = serializer;
      // The count 6 must match the six addElement calls. Each true flag marks an element as
      // optional, which pairs with the null-skipping in serialize. The serial name
      // reviewer_is_current_user is the key used in encoded data, not the field name.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.FirstReviewDto", serializer, 6);
      elements.addElement("date", false);
      elements.addElement("firstname", true);
      elements.addElement("avatar", true);
      elements.addElement("reviewer_is_current_user", true);
      elements.addElement("rating", false);
      elements.addElement("comment", true);
      descriptor = elements;
   }
}
