package account.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serializers.SerializerHelpers;
import util.AppUtils;

public final class SettingsDtoSerializer implements GeneratedSerializer {
    public static final SettingsDtoSerializer INSTANCE = new SettingsDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Same element name as NewsletterSubscriptionDto, but here the status is decoded and
        // encoded as nullable.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.profile.SettingsDto", INSTANCE, 1);
        serialClassDesc.k("newsletter_subscription", false);
        descriptor = serialClassDesc;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b() {
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        AppUtils.requireNonNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.b(desc);
        kotlinx.serialization.KSerializer[] childSerializers = SettingsDto.childSerializers;
        composite.u();
        int reading = 1;
        NewsletterSubscriptionStatusDto status = null;
        int seen = 0;
        while (reading != 0) {
            int index = composite.y(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // d() wraps this child in nullable, unlike NewsletterSubscriptionDtoSerializer.
                // Any index other than 0 throws kotlinx.serialization.UnknownFieldException.
                status = (NewsletterSubscriptionStatusDto) composite.B(desc, 0, childSerializers[0], status);
                seen |= 1;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.c(desc);
        return new SettingsDto(seen, status);
    }

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        return new kotlinx.serialization.KSerializer[]{SerializerHelpers.nullable(SettingsDto.childSerializers[0])};
    }

    @Override
    public void e(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        AppUtils.requireNonNullParameter(encoder, "encoder");
        SettingsDto settingsDto = (SettingsDto) obj;
        AppUtils.requireNonNullParameter(settingsDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.b(desc);
        // Element 0 is written even when the status is null.
        composite.o(desc, 0, SettingsDto.childSerializers[0], settingsDto.newsletterSubscription);
        composite.c(desc);
    }
}
