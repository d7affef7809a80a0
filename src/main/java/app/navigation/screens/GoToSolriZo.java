/*
 * CreationsIntent that carries a long completionId. Two intents are equal exactly when their ids
 * match.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GoToSolriZo implements CreationsIntent {

    public final long completionId;

    public GoToSolriZo(long completionId) {
        this.completionId = completionId;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof GoToSolriZo)) {
            return false;
        } else {
            GoToSolriZo other = (GoToSolriZo)object;
            return this.completionId == other.completionId;
        }
    }

    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones. For example, id 5 hashes to 5,
        // and id 2^32 hashes to 1.
        long id = this.completionId;
        return Long.hashCode(id);
    }

    @NonNull
    public final String toString() {
        return "GoToSolriZo(completionId=" + this.completionId + ")";
    }

}
