/*
 * Handles one extra field of a zip header. Only the Zip64 extended information field (id 0x0001)
 * is read, and any other id is ignored. A repeated field, or one shorter than minExtraLength, is
 * rejected with IOException. zip64Seen persists across calls and enforces the one-per-header rule.
 */
package app.zip

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.RealBufferedSource
import okio.BufferedSource

class Zip64ExtraParser(
  val zip64Seen: Ref.BooleanRef,
  val minExtraLength: Long,
  val uncompressedSize: Ref.LongRef,
  source: RealBufferedSource,
  val compressedSize: Ref.LongRef,
  val localHeaderOffset: Ref.LongRef
) : (Int, Long) -> Unit {

  val source: BufferedSource = source

  override fun invoke(headerId: Int, dataSize: Long) {
    if (headerId == 0x0001) {
      if (zip64Seen.element) {
        throw IOException("bad zip: zip64 extra repeated")
      }
      zip64Seen.element = true

      if (dataSize < minExtraLength) {
        throw IOException("bad zip: zip64 extra too short")
      }

      // Only values equal to 0xffffffff are replaced, each by the next little-endian long, in this
      // fixed order.
      uncompressedSize.element = if (uncompressedSize.element == 0xffffffffL) source.readLongLe() else uncompressedSize.element
      compressedSize.element = if (compressedSize.element == 0xffffffffL) source.readLongLe() else compressedSize.element
      localHeaderOffset.element = if (localHeaderOffset.element == 0xffffffffL) source.readLongLe() else localHeaderOffset.element
    }
  }
}
