/*
 * Gives access to the shared serializer singleton for NewsletterSubscriptionDto.
 */
package account.dto;

public final class NewsletterSubscriptionDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return NewsletterSubscriptionDtoSerializer.INSTANCE;
    }
}
