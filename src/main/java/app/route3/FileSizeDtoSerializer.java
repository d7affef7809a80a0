/*
 * Converts FileSizeDto to and from kotlinx.serialization formats as a two-element structure, with
 * value at index 0 and unit at index 1. The static block creates the single instance and a
 * descriptor that marks both elements as required. deserialize reads elements in whatever order
 * the decoder reports them and records each one in a mask. The missing-field check is left to the
 * FileSizeDto constructor. serialize writes both elements in index order every time.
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
import kotlinx.serialization.internal.DoubleSerializer;


public final class FileSizeDtoSerializer implements GeneratedSerializer {
   public static final FileSizeDtoSerializer instance;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

   @Override
   public KSerializer[] childSerializers() {
      // The order matches the descriptor indices: the double serializer for value, then the string
      // serializer for unit.
      return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      // These start values remain only until the element is read. If an element never arrives, its
      // bit stays clear and the constructor throws, so these values never reach an instance.
      double value = 0.0D;
      String unit = null;
      boolean reading = true;
      // bit per decoded element, checked by the constructor
      int mask = 0;

      while(reading) {
         // -1 ends the loop, and indices above 1 throw UnknownFieldException. value sets bit 1 and unit sets bit
         // 2, so a complete read gives mask 3.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               unit = composite.decodeStringElement(desc, 1);
               mask |= 2;
            } else {
               value = composite.decodeDoubleElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure closes the structure before the constructor runs its mask check.
      composite.endStructure(desc);
      return new FileSizeDto(mask, value, unit);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      FileSizeDto fileSize = (FileSizeDto)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(fileSize, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      CompositeEncoder output = composite;
      // Neither element is optional, so both are written whatever their values.
      output.encodeDoubleElement(desc, 0, fileSize.value);
      output.encodeStringElement(desc, 1, fileSize.unit);
      composite.endStructure(desc);
   }

   static {
      FileSizeDtoSerializer serializer = new FileSizeDtoSerializer();
      instance = serializer;
      // The count 2 must equal the number of addElement calls below, and the false flag marks each
      // element as non-optional.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.FileSizeDto", serializer, 2);
      elements.addElement("value", false);
      elements.addElement("unit", false);
      descriptor = elements;
   }
}
