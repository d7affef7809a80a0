/*
 * Converts NewsletterSubscriptionDto to and from any kotlinx.serialization format through one
 * shared INSTANCE. The static descriptor names the single element and marks it required.
 * deserialize walks the element indexes the decoder reports, fills in the status and a seen-bit
 * mask, and passes both to the DTO's masked constructor, which enforces the required field.
 * serialize always writes the one element, and both directions use the DTO's static enum child
 * serializer, so element 0's type is defined in one place.
 */
package account.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NewsletterSubscriptionDtoSerializer implements GeneratedSerializer {
    public static final NewsletterSubscriptionDtoSerializer INSTANCE = new NewsletterSubscriptionDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 1 must match the number of addElement calls. Index 0 gets the serial
        // name newsletter_subscription, and false marks it as not optional, so decoding input
        // without it fails.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.profile.NewsletterSubscriptionDto", INSTANCE, 1);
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
        kotlinx.serialization.KSerializer[] childSerializers = NewsletterSubscriptionDto.childSerializers;
        // The boolean result is ignored, so decoding always goes through the index loop below.
        composite.decodeSequentially();
        int reading = 1;
        NewsletterSubscriptionStatusDto status = null;
        int seen = 0;
        // Reads until y returns -1. Any index other than 0 throws kotlinx.serialization.UnknownFieldException, and bit 0 of seen
        // records that the status arrived.
        while (reading != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // The current status is passed as the previous value. If a format reports index 0
                // twice, the later value replaces the earlier one.
                status = (NewsletterSubscriptionStatusDto) composite.decodeSerializableElement(desc, 0, childSerializers[0], status);
                seen |= 1;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // For input without the element, seen stays 0 and the constructor throws; for input with
        // it, seen is 1.
        return new NewsletterSubscriptionDto(seen, status);
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{NewsletterSubscriptionDto.childSerializers[0]};
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        NewsletterSubscriptionDto newsletterSubscriptionDto = (NewsletterSubscriptionDto) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsletterSubscriptionDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
        // The status at index 0 is written every time, because the element is required.
        composite.encodeSerializableElement(desc, 0, NewsletterSubscriptionDto.childSerializers[0], newsletterSubscriptionDto.newsletterSubscription);
        composite.endStructure(desc);
    }
}
