/*
 * Wraps a mutable int count, and compares, hashes and prints it by that count alone.
 */
package metrics.counters;

public final class DeltaCounter {
    /**
     * Starts at 0. Because equals and hashCode read it, changing it while the object sits in a
     * hash set or map key breaks lookups.
     */
    public int count = 0;

    public DeltaCounter() {
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) other).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        int i = this.count;
        return "DeltaCounter(count=" + i + ")";
    }
}
