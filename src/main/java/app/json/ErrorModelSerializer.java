/*
 * Reads and writes ErrorModel in kotlinx.serialization form as three elements at indices 0, 1 and
 * 2: error, error_description and legacy_error_code. deserialize collects each element it meets
 * and records it in a seen bitmask. It passes both to the ErrorModel constructor, which checks the
 * required fields and fills the -1 default. serialize always writes the two strings, and writes
 * the legacy code only when it differs from -1 or defaults are to be encoded.
 */
package app.json;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ErrorModelSerializer implements GeneratedSerializer {
    public static final ErrorModelSerializer INSTANCE = new ErrorModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is declared first, so it is already set when handed to the descriptor. The
        // order of the addElement calls fixes the indices used below, and only the third element
        // is optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.torrodex.login.exception.ErrorModel", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("error", false);
        pluginGeneratedSerialDescriptor.addElement("error_description", false);
        pluginGeneratedSerialDescriptor.addElement("legacy_error_code", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        CompositeDecoder decoder_composite = decoder.beginStructure(descriptor);
        // The result is ignored, so decoding always goes through the index loop below.
        decoder_composite.decodeSequentially();

        Object error = null;
        boolean reading = true;
        Object errorDescription = null;
        Object legacyErrorCode = null;
        int seen = 0;

        while (reading) {
            // -1 ends the structure. Each element read sets its bit, so an object with only
            // "error" ends with seen 1.
            int index = decoder_composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }

                    // The current value is passed as the previous one, and OR-ing the bit again on
                    // a repeated key leaves seen unchanged.
                    legacyErrorCode = decoder_composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, legacyErrorCode);
                    seen |= 4;
                } else {
                    errorDescription = decoder_composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, errorDescription);
                    seen |= 2;
                }
            } else {
                error = decoder_composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, error);
                seen |= 1;
            }
        }

        decoder_composite.endStructure(descriptor);
        // Fields never met are still null here. The constructor decides from seen whether that is
        // an error or, for the legacy code, means -1.
        return new ErrorModel(seen, (String) error, (String) errorDescription, (Integer) legacyErrorCode);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ErrorModel errorModel = (ErrorModel) value;
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        CompositeEncoder encoder_composite = encoder.beginStructure(descriptor);

        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        encoder_composite.encodeNullableSerializableElement(descriptor, 0, stringSerializer, errorModel.error);
        encoder_composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, errorModel.errorDescription);
        Integer legacyErrorCode = errorModel.legacyErrorCode;
        // legacy_error_code is optional and left out while it holds its default of -1
        if (encoder_composite.shouldEncodeElementDefault(descriptor, 2) || legacyErrorCode == null || legacyErrorCode.intValue() != -1) {
            encoder_composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, legacyErrorCode);
        }

        encoder_composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)
        };
    }
}
