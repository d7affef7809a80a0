/*
 * Holds the newsletter status as a settings value that must be present in input but may be null.
 * Its only constructor takes the seen-field mask from SettingsDtoSerializer and throws when the
 * element was absent, while an explicit null is stored as is. hashCode maps null to 0, and equals
 * compares constants by reference, so two null statuses count as equal.
 */
package account.dto;


@kotlinx.serialization.Serializable
public final class SettingsDto {
    public static final SettingsDtoCompanion Companion = new SettingsDtoCompanion();
    /**
     * The same enum serializer setup as in NewsletterSubscriptionDto; SettingsDtoSerializer wraps
     * it as nullable.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.profile.NewsletterSubscriptionStatusDto", NewsletterSubscriptionStatusDto.values())};
    public final NewsletterSubscriptionStatusDto newsletterSubscription;

    // Bit 0 of seenFields tells whether the required field was decoded.
    public SettingsDto(int seenFields, NewsletterSubscriptionStatusDto newsletterSubscriptionStatusDto) {
        if (1 == (seenFields & 1)) {
            this.newsletterSubscription = newsletterSubscriptionStatusDto;
        } else {
            // When the element is absent, this throws using the descriptor's field names, before
            // any instance exists.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SettingsDtoSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof SettingsDto) && this.newsletterSubscription == ((SettingsDto) obj).newsletterSubscription);
    }

    @Override
    public int hashCode() {
        NewsletterSubscriptionStatusDto newsletterSubscriptionStatusDto = this.newsletterSubscription;
        if (newsletterSubscriptionStatusDto == null) {
            return 0;
        }
        return newsletterSubscriptionStatusDto.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsDto(newsletterSubscription=" + this.newsletterSubscription + ')';
    }
}
