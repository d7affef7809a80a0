/*
 * Two-state newsletter flag held by Settings2.
 */
package activity.model;

public enum NewsletterSubscription {

    SUBSCRIBED,
    UNSUBSCRIBED

}
