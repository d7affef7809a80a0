/*
 * Converts RouteDetailsDto to and from kotlinx.serialization formats as a six-element structure.
 * The enums at indices 0 and 1 use the serializers stored in RouteDetailsDto.serializers, and the
 * integers are read as primitives. estimated_duration goes through the ISO 8601 period serializer
 * and may be null, and download_size nests FileSizeDtoSerializer. deserialize builds a presence
 * mask for the mask constructor. serialize omits either enum equal to OTHER unless the encoder
 * asks for defaults, and always writes the other four elements.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer;

import decathlon.reviews.SportType;

public final class RouteDetailsDtoSerializer implements GeneratedSerializer {
   public static final RouteDetailsDtoSerializer instance;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

   @Override
   public KSerializer[] childSerializers() {
      // Reusing the array from RouteDetailsDto gives the same enum serializer objects to
      // childSerializers, deserialize and serialize.
      KSerializer[] enumSerializers = RouteDetailsDto.serializers;
      // The two enum serializers are taken from RouteDetailsDto.serializers. Only
      // estimated_duration goes through BuiltinSerializersKt.getNullable, as the one field decoded with B.
      KSerializer[] serializers = new KSerializer[]{enumSerializers[0], enumSerializers[1], IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DateTimePeriodIso8601Serializer.INSTANCE), FileSizeDtoSerializer.instance};
      return serializers;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Fetched once before the loop; entries 0 and 1 decode sport_type and difficulty.
      KSerializer[] serializers = RouteDetailsDto.serializers;
      composite.decodeSequentially();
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
         int index = composite.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // If sport_type is missing, bit 1 stays clear and the constructor substitutes
            // SportType.OTHER.
            sportType = composite.decodeSerializableElement(desc, 0, serializers[0], sportType);
            mask |= 1;
            break;
         case 1:
            difficulty = composite.decodeSerializableElement(desc, 1, serializers[1], difficulty);
            mask |= 2;
            break;
         case 2:
            lengthInMeters = composite.decodeIntElement(desc, 2);
            mask |= 4;
            break;
         case 3:
            uphillInMeters = composite.decodeIntElement(desc, 3);
            mask |= 8;
            break;
         case 4:
            // Passing the period serializer to decodeNullableSerializableElement lets an explicit
            // null decode to null while still setting bit 16.
            estimatedDuration = composite.decodeNullableSerializableElement(desc, 4, DateTimePeriodIso8601Serializer.INSTANCE, estimatedDuration);
            mask |= 16;
            break;
         case 5:
            // download_size decodes as a nested FileSizeDto structure, so a nested object lacking
            // value or unit fails in FileSizeDto's constructor before this object is built.
            downloadSize = composite.decodeSerializableElement(desc, 5, FileSizeDtoSerializer.instance, downloadSize);
            mask |= 32;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(desc);
      // Example: input with only length, uphill, duration and size gives mask 4|8|16|32 = 60,
      // which passes the check, and both enums become OTHER.
      return new RouteDetailsDto(mask, (SportType)sportType, (Difficulty)difficulty, lengthInMeters, uphillInMeters, (DateTimePeriod)estimatedDuration, (FileSizeDto)downloadSize);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      RouteDetailsDto details = (RouteDetailsDto)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(details, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      RouteDetailsDtoCompanion companion = RouteDetailsDto.Companion;
      // With default encoding off, SportType.OTHER is not written, and decoding that output
      // restores OTHER through the constructor's fallback.
      boolean encodeDefault = composite.shouldEncodeElementDefault(desc, 0);
      boolean encodeField;
      if (encodeDefault || details.sportType != SportType.OTHER) {
         KSerializer sportTypeSerializer = RouteDetailsDto.serializers[0];
         composite.encodeSerializableElement(desc, 0, sportTypeSerializer, details.sportType);
      }

      if (composite.shouldEncodeElementDefault(desc, 1) || details.difficulty != Difficulty.OTHER) {
         encodeField = true;
      } else {
         encodeField = false;
      }

      if (encodeField) {
         KSerializer difficultySerializer = RouteDetailsDto.serializers[1];
         composite.encodeSerializableElement(desc, 1, difficultySerializer, details.difficulty);
      }

      CompositeEncoder output = composite;
      output.encodeIntElement(desc, 2, details.lengthInMeters);
      output.encodeIntElement(desc, 3, details.uphillInMeters);
      // estimated_duration is written even when null because its element is marked non-optional.
      composite.encodeNullableSerializableElement(desc, 4, DateTimePeriodIso8601Serializer.INSTANCE, details.estimatedDuration);
      // The nested FileSizeDtoSerializer writes value and unit as a structure inside this one.
      output.encodeSerializableElement(desc, 5, FileSizeDtoSerializer.instance, details.downloadSize);
      composite.endStructure(desc);
   }

   static {
      RouteDetailsDtoSerializer serializer = new RouteDetailsDtoSerializer();
      instance = serializer;
      // Six elements in the order that childSerializers, deserialize and serialize use. Only the
      // two enums are optional, which is why the constructor can default them.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.RouteDetailsDto", serializer, 6);
      elements.addElement("sport_type", true);
      elements.addElement("difficulty", true);
      elements.addElement("length_in_meters", false);
      elements.addElement("uphill_in_meters", false);
      elements.addElement("estimated_duration", false);
      elements.addElement("download_size", false);
      descriptor = elements;
   }
}
