/*
 * Immutable set of three packed color longs for the progress bars. Equality goes through
 * ColorValue.equalsValue field by field. The hash folds the fields with 31, and toString prints
 * each field through ColorValue.format.
 */
package app.ui.progress;

import graphics.ColorValue;
import helpers.ComposerHelpers;
import shared.Strings;

public final class ProgressBarColors {

    /**
     * Only the linear bar reads this, passing it after progressColor to the linear indicator.
     */
    public final long backgroundColor;

    /**
     * Color of the indicator in both bar kinds.
     */
    public final long progressColor;

    /**
     * Used for the linear label and provided as content color inside the circular bar.
     */
    public final long labelColor;

    public ProgressBarColors(long backgroundColor, long progressColor, long labelColor) {
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.labelColor = labelColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressBarColors)) {
            return false;
        }
        ProgressBarColors o = (ProgressBarColors) other;
        long otherBackgroundColor = o.backgroundColor;
        if (!ColorValue.equalsValue(this.backgroundColor, otherBackgroundColor)) {
            return false;
        }
        if (!ColorValue.equalsValue(this.progressColor, o.progressColor)) {
            return false;
        }
        return ColorValue.equalsValue(this.labelColor, o.labelColor);
    }

    @Override
    public final int hashCode() {
        int seed = ColorValue.HASH_SEED;
        // Computed as (h(background)*31 + h(progress))*31 + h(label), with h being Long.hashCode.
        int hash = Long.hashCode(this.backgroundColor) * 31;
        int progressHash = (Long.hashCode(this.progressColor) + hash) * 31;
        return Long.hashCode(this.labelColor) + progressHash;
    }

    @Override
    public final String toString() {
        String backgroundColor = ColorValue.format(this.backgroundColor);
        String progressColor = ColorValue.format(this.progressColor);
        String labelColor = ColorValue.format(this.labelColor);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ProgressBarColors(backgroundColor=");
        sb2.append(backgroundColor);
        sb2.append(", progressColor=");
        sb2.append(progressColor);
        sb2.append(", labelColor=");
        // Strings.concat appends the label color and the closing parenthesis and returns the
        // finished text.
        return Strings.concat(sb2, labelColor, ")");
    }
}
