/*
 * Wraps one long value in an immutable SharedUtils holder.
 */
package app.content;

import app.utils.SharedUtils;

public final class SizeValue extends SharedUtils {
    public final long value;

    public SizeValue(long value) {
        this.value = value;
    }
}
