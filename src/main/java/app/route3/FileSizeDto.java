/*
 * Holds a numeric size with a unit string. FileSizeDtoSerializer builds it through the mask
 * constructor, which rejects any mask that lacks either field. Equality, hashing and toString
 * cover both fields.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FileSizeDto {
   public static final FileSizeDtoCompanion Companion = new FileSizeDtoCompanion();
   public final String unit;
   public final double value;

   /**
    * mask needs bits 1 and 2. Otherwise PluginExceptionsKt.throwMissingFieldException reports the gap against FileSizeDtoSerializer's
    * descriptor.
    */
   public FileSizeDto(int mask, double value, String unit) {
      // value and unit are required
      if (3 != (mask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 3, FileSizeDtoSerializer.descriptor);
         // The throw ends this branch, so Java sees the final fields as assigned on every path
         // that completes; throwMissingFieldException raises the actual error.
         throw null;
      } else {
         this.value = value;
         this.unit = unit;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FileSizeDto)) {
         return false;
      } else {
         FileSizeDto fileSize = (FileSizeDto)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which ==
         // would not do.
         if (Double.compare(this.value, fileSize.value) != 0) {
            return false;
         } else {
            // Intrinsics.areEqual accepts a null unit on either side without throwing.
            return Intrinsics.areEqual(this.unit, fileSize.unit);
         }
      }
   }

   public int hashCode() {
      return Double.hashCode(this.value) * 31 + this.unit.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FileSizeDto(value=");
      builder.append(this.value);
      builder.append(", unit=");
      builder.append(this.unit);
      builder.append(")");
      return builder.toString();
   }
}
