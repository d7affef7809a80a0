/*
 * Wraps the user's newsletter choice as an immutable value. Equality compares the single enum by
 * reference, and the hash is the enum's own hash.
 */
package activity.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Settings2 {

    @NonNull
    public final NewsletterSubscription newsletterSubscription;

    public Settings2(@NonNull NewsletterSubscription newsletterSubscription) {
        this.newsletterSubscription = newsletterSubscription;
    }

    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Settings2)) {
            return false;
        } else {
            Settings2 other = (Settings2)object;
            return this.newsletterSubscription == other.newsletterSubscription;
        }
    }

    public final int hashCode() {
        // This is the enum identity hash, so the number can differ between runs even for the same
        // setting.
        return this.newsletterSubscription.hashCode();
    }

    @NonNull
    public final String toString() {
        // Printed under the label Settings.
        return "Settings(newsletterSubscription=" + this.newsletterSubscription + ")";
    }

}
