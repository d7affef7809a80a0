/*
 * Mutable holder for a single long timestamp field, which defaults to zero.
 */
package timing2;

public final class TimingRecord {
    public long timestampMillis;
}
