/*
 * Yields one of five JSON element descriptors on demand, chosen by an integer kind: 0 primitive, 1
 * null, 2 literal, 3 object, and any other value array. invoke forwards to selectDescriptor, and
 * the companion keeps one shared instance per kind.
 */
package app.json.serializers

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor

public class SerializerSelectorLambda(public val kind: Int) : Lambda<SerialDescriptor>(0), () -> SerialDescriptor {

    // Descriptor of the element kind picked by [kind]
    public fun selectDescriptor(): SerialDescriptor {
        // Kinds outside 0..3, for example 7 or -1, fall through to the array descriptor.
        return when (kind) {
            0 -> JsonPrimitiveSerializer.descriptor
            1 -> JsonNullSerializer.descriptor
            2 -> JsonLiteralSerializer.descriptor
            3 -> JsonObjectSerializer.descriptor
            else -> JsonArraySerializer.descriptor
        }
    }

    override fun invoke(): SerialDescriptor {
        return selectDescriptor()
    }

    public companion object {
        @JvmField
        public val PRIMITIVE: SerializerSelectorLambda = SerializerSelectorLambda(0)

        @JvmField
        public val NULL: SerializerSelectorLambda = SerializerSelectorLambda(1)

        @JvmField
        public val LITERAL: SerializerSelectorLambda = SerializerSelectorLambda(2)

        @JvmField
        public val OBJECT: SerializerSelectorLambda = SerializerSelectorLambda(3)

        @JvmField
        public val ARRAY: SerializerSelectorLambda = SerializerSelectorLambda(4)
    }
}
