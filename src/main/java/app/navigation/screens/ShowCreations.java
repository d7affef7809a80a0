/*
 * CreationsState that holds an ImmutableList of creations and flags for error, offline and whether
 * creating is allowed. equals and hashCode cover all four fields, so equality follows list
 * contents as far as the list's own equals compares elements.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;

public final class ShowCreations implements CreationsState {

    @NonNull
    public final ImmutableList creations;
    public final boolean hasError;
    public final boolean isOffline;
    public final boolean canCreate;

    public ShowCreations(@NonNull ImmutableList creations, boolean hasError, boolean isOffline, boolean canCreate) {
        this.creations = creations;
        this.hasError = hasError;
        this.isOffline = isOffline;
        this.canCreate = canCreate;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ShowCreations)) {
            return false;
        } else {
            ShowCreations other = (ShowCreations)object;

            // Comparing the list comes first and costs the most for long lists.
            if (!Intrinsics.areEqual(this.creations, other.creations)) {
                return false;
            } else if (this.hasError != other.hasError) {
                return false;
            } else if (this.isOffline != other.isOffline) {
                return false;
            } else {
                return this.canCreate == other.canCreate;
            }
        }
    }

    public final int hashCode() {
        // Example with list hash h and all flags false: ((h*31 + 1237)*31 + 1237)*31 + 1237. A
        // true flag contributes 1231 instead. Large list hashes wrap around in int arithmetic.
        int result = this.creations.hashCode() * 31;
        result = (result + Boolean.hashCode(this.hasError)) * 31;
        result = (result + Boolean.hashCode(this.isOffline)) * 31;
        return Boolean.hashCode(this.canCreate) + result;
    }

    @NonNull
    public final String toString() {
        return "ShowCreations(creations=" + this.creations + ", hasError=" + this.hasError + ", isOffline=" + this.isOffline + ", canCreate=" + this.canCreate + ")";
    }

}
