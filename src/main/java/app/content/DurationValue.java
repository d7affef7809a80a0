/*
 * Wraps one long value in an immutable SharedUtils holder.
 */
package app.content;

import app.utils.SharedUtils;

public final class DurationValue extends SharedUtils {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }
}
