package account.dto;

public final class NewsletterSubscriptionDtoCompanion {
    /**
     * Always returns the single shared serializer instance.
     */
    public final x80.b_2 serializer() {
        return NewsletterSubscriptionDtoSerializer.INSTANCE;
    }
}
