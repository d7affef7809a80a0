package account.dto;

import a90.b0_2;
import a90.y0_2;
import serializers.SerializerHelpers;
import util.AppUtils;

public final class SettingsDtoSerializer implements b0_2 {
    public static final SettingsDtoSerializer INSTANCE = new SettingsDtoSerializer();
    public static final y0_2 descriptor;

    static {
        // Same element name as NewsletterSubscriptionDto, but here the status is decoded and
        // encoded as nullable.
        y0_2 serialClassDesc = new y0_2("com.torrodex.outdoor.api.dto.profile.SettingsDto", INSTANCE, 1);
        serialClassDesc.k("newsletter_subscription", false);
        descriptor = serialClassDesc;
    }

    @Override
    public y80.g_2 a() {
        return descriptor;
    }

    @Override
    public void b() {
    }

    @Override
    public Object c(z80.c_2 decoder) {
        AppUtils.requireNonNullParameter(decoder, "decoder");
        y0_2 desc = descriptor;
        z80.a_2 composite = decoder.b(desc);
        x80.b_2[] childSerializers = SettingsDto.childSerializers;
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
                // Any index other than 0 throws x80.j_2.
                status = (NewsletterSubscriptionStatusDto) composite.B(desc, 0, childSerializers[0], status);
                seen |= 1;
            } else {
                throw new x80.j_2(index);
            }
        }
        composite.c(desc);
        return new SettingsDto(seen, status);
    }

    @Override
    public x80.b_2[] d() {
        return new x80.b_2[]{SerializerHelpers.nullable(SettingsDto.childSerializers[0])};
    }

    @Override
    public void e(z80.d_2 encoder, Object obj) {
        AppUtils.requireNonNullParameter(encoder, "encoder");
        SettingsDto settingsDto = (SettingsDto) obj;
        AppUtils.requireNonNullParameter(settingsDto, "value");
        y0_2 desc = descriptor;
        z80.b_2 composite = encoder.b(desc);
        // Element 0 is written even when the status is null.
        composite.o(desc, 0, SettingsDto.childSerializers[0], settingsDto.newsletterSubscription);
        composite.c(desc);
    }
}
