/*
 * Wraps one int size value and compares, hashes and prints it by that value alone.
 */
package storage.files;

public final class EventMeta {
    /**
     * It is final, so hashing stays stable once the object is used as a key.
     */
    public final int eventSize;

    public EventMeta(int eventSize) {
        this.eventSize = eventSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventMeta)) {
            return false;
        }
        return this.eventSize == ((EventMeta) other).eventSize;
    }

    public final int hashCode() {
        return Integer.hashCode(this.eventSize);
    }

    public final String toString() {
        return "EventMeta(eventSize=" + this.eventSize + ")";
    }
}
