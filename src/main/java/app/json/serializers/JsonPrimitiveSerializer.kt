/*
 * Serializes any JSON primitive by dispatching on its concrete type. Decoding reads the decoder's
 * current JSON element and throws a diagnostic exception unless it is a primitive. Encoding sends
 * JsonNull to JsonNullSerializer and every other primitive to JsonLiteralSerializer. The
 * descriptor has STRING kind and no child descriptors.
 */
package app.json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import logging.DiagnosticLog
import app.logging.SdkUtils
import util.AppUtils

public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        SdkUtils.buildDescriptorOfKind(
            "kotlinx.serialization.json.JsonPrimitive",
            kotlinx.serialization.descriptors.PrimitiveKind.STRING,
            arrayOf<SerialDescriptor>(),
            {}
        )

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = AppUtils.chatIntentOrNull(decoder).toJsonElement()
        if (element !is JsonPrimitive) throw DiagnosticLog.unexpectedJsonElement(
            "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
            -1,
            element.toString()
        )
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        AppUtils.checkEncoder(encoder)
        if (value is JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
        } else {
            // The cast expects JsonLiteral to be the only non-null primitive subtype; any other
            // subtype would throw ClassCastException here.
            encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }
}
