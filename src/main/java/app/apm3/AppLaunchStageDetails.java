/*
 * Holds the timing of one app launch stage in microseconds, together with an optional screen name.
 * The constructor takes a bitmask that swaps chosen arguments for defaults. The three time fields
 * stay public and mutable, and equals and hashCode are built from all four fields. Changing a time
 * after the object has gone into a hash-based collection therefore changes its hash.
 */
package app.apm3;

import kotlin.jvm.internal.Intrinsics;

import q6.ComposerHelpers;

import e20.ConfigProvider;

public final class AppLaunchStageDetails {
  public long stageEndTimeMicro;
  public long stageStartTimeMicro;
  public long stageStartTimeStampMicro;
  public final String stageScreenName;

  // Bits 1, 2 and 8 of the mask replace the matching argument with its default (0, 0, null); the end time always starts at 0.
  public AppLaunchStageDetails(int mask, long stageStartTimeStampMicro, long stageStartTimeMicro, String stageScreenName) {
    // For example, a mask of 9 (bits 1 and 8) gives a timestamp of 0 and a null screen name, but
    // keeps the given start time.
    this.stageStartTimeStampMicro = (mask & 1) != 0 ? 0 : stageStartTimeStampMicro;
    this.stageStartTimeMicro = (mask & 2) != 0 ? 0 : stageStartTimeMicro;
    this.stageEndTimeMicro = 0;
    this.stageScreenName = (mask & 8) != 0 ? null : stageScreenName;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AppLaunchStageDetails)) {
      return false;
    }
    AppLaunchStageDetails appLaunchStageDetails = (AppLaunchStageDetails) obj;
    // The time fields are compared first, and the screen name is compared null-safely only when
    // all three match.
    if (this.stageStartTimeStampMicro != appLaunchStageDetails.stageStartTimeStampMicro || this.stageStartTimeMicro != appLaunchStageDetails.stageStartTimeMicro || this.stageEndTimeMicro != appLaunchStageDetails.stageEndTimeMicro) {
      return false;
    }
    return Intrinsics.areEqual(this.stageScreenName, appLaunchStageDetails.stageScreenName);
  }

  @Override
  public final int hashCode() {
    return ComposerHelpers.m(this.stageEndTimeMicro, ComposerHelpers.m(this.stageStartTimeMicro, Long.hashCode(this.stageStartTimeStampMicro) * 31, 31), 31) + (this.stageScreenName == null ? 0 : this.stageScreenName.hashCode());
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("AppLaunchStageDetails(stageStartTimeStampMicro=");
    sb.append(this.stageStartTimeStampMicro);
    sb.append(", stageStartTimeMicro=");
    sb.append(this.stageStartTimeMicro);
    sb.append(", stageEndTimeMicro=");
    sb.append(this.stageEndTimeMicro);
    sb.append(", stageScreenName=");
    return ConfigProvider.j(sb, this.stageScreenName, ')');
  }
}
