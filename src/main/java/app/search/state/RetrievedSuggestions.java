/*
 * Search state holding a non-null list of suggested places. Equality and hashing delegate to the
 * list, so two states holding equal lists compare equal.
 */
package app.search.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetrievedSuggestions implements SearchState {

    public final List<places.Place> suggestions;

    public RetrievedSuggestions(List<places.Place> suggestions) {
        // A null list is rejected here with an exception naming the parameter, so the later
        // methods use the list without null checks.
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.suggestions = suggestions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RetrievedSuggestions)) {
            return false;
        }

        RetrievedSuggestions other = (RetrievedSuggestions) obj;

        if (!Intrinsics.areEqual(suggestions, other.suggestions)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return suggestions.hashCode();
    }

    public final String toString() {
        return "Retrieved(suggestions=" + suggestions + ")";
    }
}
