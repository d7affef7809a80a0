/*
 * Encodes and decodes SettingsDto through the shared INSTANCE, with one required element that
 * holds a nullable enum. deserialize reads element indexes until the decoder reports the end,
 * stores the status and sets bit 1. It then passes both to the DTO's masked constructor, which
 * throws if the element never appeared. serialize writes the element every time and passes null on
 * to the encoder when the status is null. The enum serializer itself lives in
 * SettingsDto.childSerializers.
 */
package account.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SettingsDtoSerializer implements GeneratedSerializer {
    public static final SettingsDtoSerializer INSTANCE = new SettingsDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.profile.SettingsDto", INSTANCE, 1);
        // false makes newsletter_subscription required even though its value may be null. Null and
        // absent are therefore different cases, and only absent fails.
        serialClassDesc.addElement("newsletter_subscription", false);
        descriptor = serialClassDesc;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] childSerializers = SettingsDto.childSerializers;
        // The boolean result is ignored, so decoding always goes through the index loop.
        composite.decodeSequentially();
        int reading = 1;
        NewsletterSubscriptionStatusDto status = null;
        int seen = 0;
        while (reading != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // d() wraps this child in nullable, unlike NewsletterSubscriptionDtoSerializer.
                // Any index other than 0 throws kotlinx.serialization.UnknownFieldException.
                status = (NewsletterSubscriptionStatusDto) composite.decodeNullableSerializableElement(desc, 0, childSerializers[0], status);
                seen |= 1;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Input that holds the key with a null value gives seen 1 and a SettingsDto with a null
        // status. Input without the key gives seen 0 and an exception.
        return new SettingsDto(seen, status);
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // This must stay nullable to match the nullable decode and encode calls on index 0.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(SettingsDto.childSerializers[0])};
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        SettingsDto settingsDto = (SettingsDto) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeNullableSerializableElement(desc, 0, SettingsDto.childSerializers[0], settingsDto.newsletterSubscription);
        composite.endStructure(desc);
    }
}
