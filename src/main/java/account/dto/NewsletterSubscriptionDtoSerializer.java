package account.dto;

import a90.b0_2;
import a90.y0_2;
import util.AppUtils;

/**
 * Reads and writes NewsletterSubscriptionDto as one element, newsletter_subscription, at index 0.
 */
public final class NewsletterSubscriptionDtoSerializer implements b0_2 {
    public static final NewsletterSubscriptionDtoSerializer INSTANCE = new NewsletterSubscriptionDtoSerializer();
    public static final y0_2 descriptor;

    static {
        y0_2 serialClassDesc = new y0_2("com.torrodex.outdoor.api.dto.profile.NewsletterSubscriptionDto", INSTANCE, 1);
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
        x80.b_2[] childSerializers = NewsletterSubscriptionDto.childSerializers;
        composite.u();
        int reading = 1;
        NewsletterSubscriptionStatusDto status = null;
        int seen = 0;
        // Reads until y returns -1. Any index other than 0 throws x80.j_2, and bit 0 of seen
        // records that the status arrived.
        while (reading != 0) {
            int index = composite.y(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                status = (NewsletterSubscriptionStatusDto) composite.d(desc, 0, childSerializers[0], status);
                seen |= 1;
            } else {
                throw new x80.j_2(index);
            }
        }
        composite.c(desc);
        // The constructor throws if bit 0 is still clear, so input without newsletter_subscription
        // fails here.
        return new NewsletterSubscriptionDto(seen, status);
    }

    @Override
    public x80.b_2[] d() {
        // Unlike SettingsDtoSerializer, this child serializer is not wrapped in nullable.
        return new x80.b_2[]{NewsletterSubscriptionDto.childSerializers[0]};
    }

    @Override
    public void e(z80.d_2 encoder, Object obj) {
        AppUtils.requireNonNullParameter(encoder, "encoder");
        NewsletterSubscriptionDto newsletterSubscriptionDto = (NewsletterSubscriptionDto) obj;
        AppUtils.requireNonNullParameter(newsletterSubscriptionDto, "value");
        y0_2 desc = descriptor;
        z80.b_2 composite = encoder.b(desc);
        ((d8.c_2) composite).I(desc, 0, NewsletterSubscriptionDto.childSerializers[0], newsletterSubscriptionDto.newsletterSubscription);
        composite.c(desc);
    }
}
