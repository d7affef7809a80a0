/*
 * Writes one field of a record as XML text: kind 0 writes the altitude, and any other kind writes
 * the timestamp as an ISO-8601 UTC instant.
 */
package app.context

import app.tracking.entity.RecordEntity
import org.xmlpull.v1.XmlSerializer
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date

class TagTextWriter(private val record: RecordEntity, private val kind: Int) {
    operator fun invoke(p1: Any) {
        writeTo(p1 as XmlSerializer)
    }

    fun writeTo(serializer: XmlSerializer) {
        when (kind) {
            0 -> {
                serializer.text(record.altitudeInMeter.toString())
            }
            else -> {
                // The instant string serves as the format pattern and has no % signs, so the extra
                // Date argument is ignored.
                serializer.text(String.format(DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(record.timestamp)), Date(
                    record.timestamp
                )))
            }
        }
    }
}
