/*
 * Pairs a previous Search with its new value, so a change can be compared and printed as one
 * value. old may be null. updated is dereferenced in hashCode, so it must be non-null.
 */
package app.map.search;

import static kotlin.jvm.internal.Intrinsics.areEqual;

import app.routes.model.Search;

public final class SearchesChange {

    public SearchesChange(Search old, Search updated) {
        this.old = old;
        this.updated = updated;
    }

    public final Search old;

    public final Search updated;

    public final int hashCode() {
        // Example: with old null this is 0 * 31 + updated.hashCode(), so the hash equals the
        // updated search's hash.
        return ((this.old == null ? 0 : this.old.hashCode()) * 31) + this.updated.hashCode();
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SearchesChange)) {
            return false;
        } else {
            SearchesChange other = (SearchesChange) o;
            if (!areEqual(this.old, other.old)) {
                return false;
            } else if (!areEqual(this.updated, other.updated)) {
                return false;
            }
            return true;
        }
    }

    public final String toString() {
        // Prints under the name Searches and labels the updated field as new.
        return "Searches(old=" + this.old + ", new=" + this.updated + ")";
    }
}
