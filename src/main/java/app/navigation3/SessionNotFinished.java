/*
 * Notification intent wrapping an unfinished session; equality, hash and text all follow the
 * wrapped session type.
 */
package app.navigation3;

import session.UnfinishedSession;

import kotlin.jvm.internal.Intrinsics;

public final class SessionNotFinished
  implements NotificationIntent
{
  public final UnfinishedSession sessionType;

  public SessionNotFinished(UnfinishedSession sessionType)
  {
    this.sessionType = sessionType;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionNotFinished)) {
      return false;
    }
    SessionNotFinished nonLooper = (SessionNotFinished)other;
    // Intrinsics.areEqual delegates to the session type's equals, so two wrappers are equal
    // exactly when their sessions are.
    return Intrinsics.areEqual(this.sessionType, nonLooper.sessionType);
  }

  @Override
  public final int hashCode()
  {
    return this.sessionType.hashCode();
  }

  @Override
  public final String toString()
  {
    return "SessionNotFinished(sessionType=" + this.sessionType + ")";
  }
}
