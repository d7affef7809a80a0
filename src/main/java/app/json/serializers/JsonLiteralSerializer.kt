/*
 * Reads and writes JSON literal values through kotlinx.serialization. Decoding takes the current
 * JSON element from the decoder via AppUtils and throws a diagnostic exception, carrying the
 * element text, unless that element is a literal. Encoding writes quoted literals as strings and
 * literals with an inline descriptor as inline strings. Other literals try number and boolean
 * forms in a fixed order before falling back to a string.
 */
package app.json.serializers

import app.utils.SharedUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import logging.DiagnosticLog
import app.logging.SdkUtils
import util.AppUtils

public object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    override val descriptor: SerialDescriptor =
        SdkUtils.buildSerializerDescriptor("kotlinx.serialization.json.JsonLiteral")

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val element = AppUtils.chatIntentOrNull(decoder).toJsonElement()
        if (element !is JsonLiteral) throw DiagnosticLog.unexpectedJsonElement(
            "Unexpected JSON element, expected JsonLiteral, had ${element::class}",
            -1,
            element.toString()
        )
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        AppUtils.checkEncoder(encoder)
        val content = value.content
        // A quoted literal stays a string even when its text looks numeric, so "42" is written as
        // a string, not as the number 42.
        if (value.isString) {
            encoder.encodeString(content)
            return
        }
        val inlineDescriptor = value.inlineDescriptor
        if (inlineDescriptor != null) {
            encoder.encodeInline(inlineDescriptor).encodeString(content)
            return
        }
        val literalDescriptor = inlineLiteralDescriptor
        // Non-string literals: try long, unsigned long, double and boolean before falling back to a string
        content.toLongOrNull()?.let {
            encoder.encodeLong(it)
            return
        }
        SharedUtils.parseLongOrNull(content)?.let {
            encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong())
            return
        }
        content.toDoubleOrNull()?.let {
            encoder.encodeDouble(it)
            return
        }
        value.toBooleanOrNull()?.let {
            encoder.encodeBoolean(it)
            return
        }
        // Text that is neither numeric nor boolean, such as an unquoted token abc, is still
        // emitted as a string.
        encoder.encodeString(content)
    }
}
