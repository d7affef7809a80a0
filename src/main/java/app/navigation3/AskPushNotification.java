/*
 * Notification intent that carries the tab it came from; two instances are equal exactly when
 * their sources are the same constant.
 */
package app.navigation3;

import kotlin.jvm.internal.Intrinsics;

import navigation.TabType;

public final class AskPushNotification
  implements NotificationIntent
{
  public final TabType source;

  public AskPushNotification(TabType source)
  {
    Intrinsics.checkNotNullParameter(source, "source");
    this.source = source;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AskPushNotification)) {
      return false;
    }
    AskPushNotification other = (AskPushNotification)obj;
    // TabType constants are compared by identity, which matches enum equality.
    return this.source == other.source;
  }

  @Override
  public final int hashCode()
  {
    return this.source.hashCode();
  }

  @Override
  public final String toString()
  {
    return "AskPushNotification(source=" + this.source + ")";
  }
}
