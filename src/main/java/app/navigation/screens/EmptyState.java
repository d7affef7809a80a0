/*
 * CreationsState value holding a single canCreate flag; equals and hashCode depend on that flag
 * alone.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyState implements CreationsState {

    public final boolean canCreate;

    public EmptyState(boolean canCreate) {
        this.canCreate = canCreate;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof EmptyState)) {
            return false;
        } else {
            EmptyState other = (EmptyState)object;
            return this.canCreate == other.canCreate;
        }
    }

    public final int hashCode() {
        // Yields 1231 for true and 1237 for false, so only two hash values ever occur.
        return Boolean.hashCode(this.canCreate);
    }

    @NonNull
    public final String toString() {
        // Printed under the label Empty.
        return "Empty(canCreate=" + this.canCreate + ")";
    }

}
