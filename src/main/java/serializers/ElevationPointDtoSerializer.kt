package serializers

import app.route3.ElevationPointDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes an elevation point as the two-number array `[distance, elevation]`.
 * [kind] is the serializer variant asked for by the caller; 1 is the elevation point.
 */
class ElevationPointDtoSerializer(private val kind: Int) : KSerializer<ElevationPointDto> {
    private val pair = ListSerializer(Int.serializer())

    override val descriptor: SerialDescriptor = pair.descriptor

    override fun serialize(encoder: Encoder, value: ElevationPointDto) {
        encoder.encodeSerializableValue(pair, listOf(value.distance, value.elevation))
    }

    override fun deserialize(decoder: Decoder): ElevationPointDto {
        val values = decoder.decodeSerializableValue(pair)
        return ElevationPointDto(values[0], values[1])
    }
}
