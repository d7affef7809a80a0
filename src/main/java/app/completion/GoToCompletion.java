/*
 * Completion event that carries the id of the completion to open. Equality and hashing rest on
 * completionId alone, so two events with the same id are equal and hash alike.
 */
package app.completion;


public final class GoToCompletion implements CompletionEvent {

    public final long completionId;

    public GoToCompletion(long id) {
        this.completionId = id;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToCompletion)) {
            return false;
        }
        GoToCompletion other = (GoToCompletion) o;
        return this.completionId == other.completionId;
    }

    public int hashCode() {
        return Long.hashCode(completionId);
    }

    public String toString() {
        // For an id of 42 this gives GoToCompletion(completionId=42).
        return new StringBuilder("GoToCompletion(completionId=").append(completionId).append(")").toString();
    }
}
