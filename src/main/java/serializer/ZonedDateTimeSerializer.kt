/*
 * Serializes a ZonedDateTime as a single string value, so its descriptor declares the primitive
 * STRING kind.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Writes a [ZonedDateTime] as its ISO-8601 text with offset (for example
 * `2024-05-01T10:15:30+02:00`) and reads it back.
 */
object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.time.ZonedDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        // ISO_OFFSET_DATE_TIME writes only the offset, so a region zone is read back as a
        // fixed-offset zone.
        encoder.encodeString(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    /**
     * ISO_DATE_TIME also accepts a zone id in brackets, for example +02:00[Europe/Paris], so text
     * that includes a region still parses.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime =
        ZonedDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_DATE_TIME)
}
