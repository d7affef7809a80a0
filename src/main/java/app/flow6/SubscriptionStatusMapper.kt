/*
 * Converts a successful API envelope into a newsletter model, choosing which DTO type to expect by
 * an index fixed at construction. Two shared instances cover the settings and subscription-info
 * responses.
 */
package app.flow6

import account.dto.NewsletterSubscriptionDto
import account.dto.NewsletterSubscriptionStatusDto
import account.dto.SettingsDto
import activity.model.NewsletterSubscription as NewsletterStatus
import activity.model.Settings2 as NewsletterSubscription
import app.network.ValueWrapper as ApiSuccess

internal class SubscriptionStatusMapper(
    private val caseIndex: Int,
) : (ApiSuccess<*>) -> Any {

    override fun invoke(envelope: ApiSuccess<*>): Any {
        return when (caseIndex) {
            CASE_FROM_USER_SETTINGS -> {
                // Unchecked cast: for this case the envelope must hold a SettingsDto, or a
                // ClassCastException is thrown.
                val settings = envelope.value as SettingsDto
                NewsletterSubscription(
                    when (settings.newsletterSubscription) {
                        NewsletterSubscriptionStatusDto.SUBSCRIBED -> NewsletterStatus.SUBSCRIBED
                        else -> NewsletterStatus.UNSUBSCRIBED
                    },
                )
            }
            else -> {
                val info = envelope.value as NewsletterSubscriptionDto
                // This when has no else, so it compiles only while these two statuses cover the
                // whole enum; unlike case 0, the bare status is returned unwrapped.
                when (info.newsletterSubscription) {
                    NewsletterSubscriptionStatusDto.SUBSCRIBED -> NewsletterStatus.SUBSCRIBED
                    NewsletterSubscriptionStatusDto.UNSUBSCRIBED -> NewsletterStatus.UNSUBSCRIBED
                }
            }
        }
    }

    companion object {
        const val CASE_FROM_USER_SETTINGS = 0
        const val CASE_FROM_SUBSCRIPTION = 1

        /**
         * Shared stateless instances, so callers need not build their own mappers.
         */
        @JvmField val fromUserSettings: SubscriptionStatusMapper =
            SubscriptionStatusMapper(CASE_FROM_USER_SETTINGS)
        @JvmField val fromSubscriptionInfo: SubscriptionStatusMapper =
            SubscriptionStatusMapper(CASE_FROM_SUBSCRIPTION)
    }
}
