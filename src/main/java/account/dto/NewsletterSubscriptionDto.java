/*
 * Holds one required newsletter status and is read and written by
 * NewsletterSubscriptionDtoSerializer, which Companion hands out. The decoder collects the status
 * and a seen-field mask and then calls the two-argument constructor, which rejects input that
 * lacks the status. The one-argument constructor builds instances directly in code. equals
 * compares the enum constant by reference, which is exact for enum values.
 */
package account.dto;


@kotlinx.serialization.Serializable
public final class NewsletterSubscriptionDto {
    public static final NewsletterSubscriptionDtoCompanion Companion = new NewsletterSubscriptionDtoCompanion();
    /**
     * Enum serializer shared with the serializer class as the only child, at index 0. Its constant
     * list comes from values(), so it follows the enum's declaration order.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.profile.NewsletterSubscriptionStatusDto", NewsletterSubscriptionStatusDto.values())};
    public final NewsletterSubscriptionStatusDto newsletterSubscription;

    public NewsletterSubscriptionDto(NewsletterSubscriptionStatusDto newsletterSubscriptionStatusDto) {
        this.newsletterSubscription = newsletterSubscriptionStatusDto;
    }

    // Bit 0 of seenFields tells whether the required field was decoded.
    public NewsletterSubscriptionDto(int seenFields, NewsletterSubscriptionStatusDto newsletterSubscriptionStatusDto) {
        if (1 == (seenFields & 1)) {
            this.newsletterSubscription = newsletterSubscriptionStatusDto;
        } else {
            // When the status is absent, throwMissingFieldException reports the missing field from
            // the descriptor and throws. The throw after it only ends the branch, so the final
            // field needs no assignment on this path.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, NewsletterSubscriptionDtoSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof NewsletterSubscriptionDto) && this.newsletterSubscription == ((NewsletterSubscriptionDto) obj).newsletterSubscription);
    }

    @Override
    public int hashCode() {
        return this.newsletterSubscription.hashCode();
    }

    @Override
    public String toString() {
        return "NewsletterSubscriptionDto(newsletterSubscription=" + this.newsletterSubscription + ')';
    }
}
