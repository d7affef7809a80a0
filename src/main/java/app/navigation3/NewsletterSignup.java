/*
 * Data-free notification intent used as one shared instance; handlers match it by equality with
 * INSTANCE.
 */
package app.navigation3;

public final class NewsletterSignup
  implements NotificationIntent
{
  public static final NewsletterSignup INSTANCE = new NewsletterSignup();
}
