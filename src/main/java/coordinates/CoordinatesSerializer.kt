/*
 * Converts between the geocoding API's flat number arrays and the coordinate objects, swapping
 * each pair because the arrays put longitude first and LatLngDto takes latitude first. Both
 * directions go through the one list-of-doubles serializer, so the wire shape is always a plain
 * JSON array. The kind picks what deserialize builds, while serialize goes by the value's own
 * type.
 */
package coordinates

import geocoding.BoundingBoxDto
import geocoding.LatLngDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes the geocoding coordinate arrays, longitude first as the geocoding API sends
 * them. kind 0 is a bbox [west, south, east, north] as a BoundingBoxDto; kind 2 is a center
 * [longitude, latitude] as a LatLngDto.
 */
class CoordinatesSerializer(private val kind: Int) : KSerializer<Any> {

    private val numbers = ListSerializer(Double.serializer())

    override val descriptor: SerialDescriptor = numbers.descriptor

    override fun deserialize(decoder: Decoder): Any {
        val values = decoder.decodeSerializableValue(numbers)
        return when (kind) {
            0 -> {
                if (values.size < 4) throw SerializationException("bbox needs 4 numbers, got ${values.size}")
                // Each pair is swapped into latitude, longitude. For example, [2.1, 48.8, 2.5,
                // 49.0] gives a south-west of (48.8, 2.1) and a north-east of (49.0, 2.5). Numbers
                // past the fourth are ignored.
                BoundingBoxDto(LatLngDto(values[1], values[0]), LatLngDto(values[3], values[2]))
            }
            2 -> {
                if (values.size < 2) throw SerializationException("center needs 2 numbers, got ${values.size}")
                LatLngDto(values[1], values[0])
            }
            else -> throw SerializationException("unknown coordinates kind $kind")
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // The kind is not consulted here, so a serializer of either kind writes either value type.
        val values = when (value) {
            is BoundingBoxDto -> listOf(
                value.southWest.longitude, value.southWest.latitude,
                value.northEast.longitude, value.northEast.latitude
            )
            is LatLngDto -> listOf(value.longitude, value.latitude)
            else -> throw SerializationException("not a coordinates value: $value")
        }
        encoder.encodeSerializableValue(numbers, values)
    }
}
