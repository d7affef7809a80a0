/*
 * Carries the home filters of the "Filtered" event and turns them to and from an encoded object
 * through a hand-written serializer. The companion hands out FilteredEventPropertiesSerializer.
 * Its descriptor fixes four elements at indices 0 to 3. serialize writes them in that order and
 * deserialize maps each index back to the same field, so the descriptor and both methods must
 * change together. A property missing from the input keeps its default when decoded: a null
 * activity or an empty list.
 */
package analytics.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The properties of the "Filtered" event: the filters the user applied on the home screen. A
 * null activity means no sport was picked; empty lists mean that filter is not set.
 */
class FilteredEventProperties(
    val activity: String?,
    val difficulties: List<String>,
    val durations: List<String>,
    val lengths: List<String>,
) {
    companion object {
        /**
         * Callers get the serializer from the class itself. It is the single shared object below
         * and keeps no state per value.
         */
        fun serializer(): KSerializer<FilteredEventProperties> = FilteredEventPropertiesSerializer
    }
}

/** Writes and reads the four properties under their event property names. */
object FilteredEventPropertiesSerializer : KSerializer<FilteredEventProperties> {
    /**
     * Used only for the descriptor of element 0. serialize and deserialize pass
     * String.serializer() to the nullable element calls, which handle null themselves.
     */
    private val activitySerializer = String.serializer().nullable
    private val listSerializer = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("analytics.model.FilteredEventProperties") {
            element("activity", activitySerializer.descriptor)
            // The encoded names are singular (difficulty, duration, length) while the class fields
            // are plural; the names given here are what appear in the output.
            element("difficulty", listSerializer.descriptor)
            element("duration", listSerializer.descriptor)
            element("length", listSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: FilteredEventProperties) {
        encoder.encodeStructure(descriptor) {
            // The index passed with each element must be the index of its name in the descriptor
            // above, or the value is written under another name.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.activity)
            encodeSerializableElement(descriptor, 1, listSerializer, value.difficulties)
            encodeSerializableElement(descriptor, 2, listSerializer, value.durations)
            encodeSerializableElement(descriptor, 3, listSerializer, value.lengths)
        }
    }

    override fun deserialize(decoder: Decoder): FilteredEventProperties =
        decoder.decodeStructure(descriptor) {
            var activity: String? = null
            var difficulties = emptyList<String>()
            var durations = emptyList<String>()
            var lengths = emptyList<String>()
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> activity = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                    1 -> difficulties = decodeSerializableElement(descriptor, 1, listSerializer)
                    2 -> durations = decodeSerializableElement(descriptor, 2, listSerializer)
                    3 -> lengths = decodeSerializableElement(descriptor, 3, listSerializer)
                    // DECODE_DONE ends the loop once the input has no more elements; an index
                    // outside 0 to 3 throws instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            // Example: input holding only activity "mountain_bike" and difficulty ["easy"] decodes
            // with durations and lengths both empty, the same as a user who set neither filter.
            FilteredEventProperties(activity, difficulties, durations, lengths)
        }
}
