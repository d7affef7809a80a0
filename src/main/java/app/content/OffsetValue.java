/*
 * Wraps one long value in an immutable SharedUtils holder.
 */
package app.content;

import app.utils.SharedUtils;

public final class OffsetValue extends SharedUtils {
    public final long value;

    public OffsetValue(long value) {
        this.value = value;
    }
}
