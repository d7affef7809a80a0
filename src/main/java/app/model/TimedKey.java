/*
 * Abstract key that sorts by timestamp alone and is equal when both timestamp and key part match;
 * subclasses supply both through the abstract getters.
 */
package app.model;

import app.format.ObjectFormatter;

import app.keys.KeyPart;

public abstract class TimedKey implements Comparable {
    @Override
    public final int compareTo(Object other) {
        TimedKey that = (TimedKey) other;
        if (this == that) {
            return 0;
        }
        long otherTimestamp = that.getTimestamp();
        long timestamp = getTimestamp();
        // Keys are ignored here, so two instances with the same timestamp but different parts
        // compare as 0 while equals returns false.
        if (timestamp == otherTimestamp) {
            return 0;
        }
        if (timestamp < otherTimestamp) {
            return -1;
        }
        return 1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedKey)) {
            return false;
        }
        TimedKey timedKey = (TimedKey) other;
        if (getTimestamp() != timedKey.getTimestamp()) {
            return false;
        }
        KeyPart key = getKey();
        KeyPart key2 = timedKey.getKey();
        // Null-safe key check: two null keys are equal, exactly one null is not.
        if (key != key2 && (key == null || key2 == null || !key.equals(key2))) {
            z = false;
        }
        if (!z) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit timestamp to an int by XORing its halves; e.g. timestamp 1L<<32
        // contributes 1, added to the key's hash or 0.
        return (getKey() == null ? 0 : getKey().hashCode()) + ((int) (getTimestamp() ^ (getTimestamp() >>> 32)));
    }

    @Override
    public String toString() {
        return ObjectFormatter.DEFAULT.format(this);
    }

    public abstract KeyPart getKey();

    public abstract long getTimestamp();
}
