/*
 * Two newsletter states; the DTOs' enum serializers use these constant names as their serial
 * values.
 */
package account.dto;

public enum NewsletterSubscriptionStatusDto {
    SUBSCRIBED,
    UNSUBSCRIBED
}
