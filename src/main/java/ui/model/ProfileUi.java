/*
 * Immutable profile value for the UI: a required first name and member-since instant, an optional
 * avatar URL and biography, and an optional nested UserStatsUi. equals, hashCode and toString
 * cover all five fields and delegate to UserStatsUi's own versions for the stats.
 */
package ui.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

public final class ProfileUi {
    public final String firstName;
    public final Instant memberSince;
    public final String avatarUrl;
    public final String biography;
    public final UserStatsUi userStats;

    public ProfileUi(String firstName, Instant memberSince, String avatarUrl, String biography,
            UserStatsUi userStats) {
        // A null firstName or memberSince throws before any field is set.
        Intrinsics.checkNotNull(firstName, "firstName");
        Intrinsics.checkNotNull(memberSince, "memberSince");
        this.firstName = firstName;
        this.memberSince = memberSince;
        this.avatarUrl = avatarUrl;
        this.biography = biography;
        this.userStats = userStats;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileUi)) {
            return false;
        }
        ProfileUi other = (ProfileUi) o;
        String otherFirstName = other.firstName;
        if (!Intrinsics.areEqual(firstName, otherFirstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(memberSince, other.memberSince)) {
            return false;
        }
        if (!Intrinsics.areEqual(avatarUrl, other.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(biography, other.biography)) {
            return false;
        }
        // Delegates to UserStatsUi.equals when userStats is non-null, and two null stats count as
        // equal.
        if (!Intrinsics.areEqual(userStats, other.userStats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // firstName and memberSince are hashed without null guards, which the constructor checks
        // make possible, while the optional fields add 0 when null.
        int result = firstName.hashCode() * 31;
        result = (memberSince.hashCode() + result) * 31;
        String avatarUrl = this.avatarUrl;
        result = (result + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31;
        String biography = this.biography;
        result = (result + (biography == null ? 0 : biography.hashCode())) * 31;
        UserStatsUi userStats = this.userStats;
        // When userStats is null, the result is just the running total of the first four fields.
        return result + (userStats != null ? userStats.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfileUi(firstName=" + firstName + ", memberSince=" + memberSince + ", avatarUrl=" + avatarUrl
                + ", biography=" + biography + ", userStats=" + userStats + ")";
    }
}
