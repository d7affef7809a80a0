/*
 * Holds a user profile as an immutable value: a required first name and membership start instant,
 * plus an optional avatar link, biography and aggregate UserStats. equals compares the five fields
 * in declaration order with null-safe checks. hashCode combines them in that same order with
 * factor 31, so equal profiles, including equal nested stats, hash alike.
 */
package activity.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {

    @NonNull
    public final String firstName;

    @NonNull
    public final Instant memberSince;

    @Nullable
    public final String avatarUrl;

    @Nullable
    public final String biography;

    @Nullable
    public final UserStats userStats;

    /**
     * Stores the arguments without checks. A null firstName or memberSince is accepted here but
     * makes hashCode throw NullPointerException.
     */
    public Profile(@NonNull String firstName, @NonNull Instant memberSince, @Nullable String avatarUrl, @Nullable String biography, @Nullable UserStats userStats) {
        this.firstName = firstName;
        this.memberSince = memberSince;
        this.avatarUrl = avatarUrl;
        this.biography = biography;
        this.userStats = userStats;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Profile)) {
            return false;
        } else {
            Profile other = (Profile)object;

            if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberSince, other.memberSince)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, other.avatarUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.biography, other.biography)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.userStats, other.userStats);
            }
        }
    }

    /**
     * memberSince is hashed through its value, so Instant equality must match equality of value
     * for equal profiles to hash alike. Null avatar, biography or stats each add 0.
     */
    public final int hashCode() {
        int result = this.firstName.hashCode();
        result = result * 31 + this.memberSince.hashCode();
        // Avatar and biography are folded in one statement. With firstName hash f, memberSince
        // hash m, avatar hash a and biography hash b, the value becomes ((f*31 + m)*31 + a)*31 +
        // b. It is then multiplied by 31 again before the stats hash is added.
        result = (result * 31 + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * 31 + (this.biography == null ? 0 : this.biography.hashCode());
        int shifted = result * 31;
        int statsHash = 0;
        if (this.userStats != null) {
            statsHash = this.userStats.hashCode();
        }

        return shifted + statsHash;
    }

    @NonNull
    public final String toString() {
        // Lists every field, including the biography text, so profile contents appear in any log
        // that prints this object.
        return "Profile(firstName=" + this.firstName + ", memberSince=" + this.memberSince + ", avatarUrl=" + this.avatarUrl + ", biography=" + this.biography + ", userStats=" + this.userStats + ")";
    }

}
