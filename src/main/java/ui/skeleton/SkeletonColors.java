/*
 * Value pair of background and highlight colors for skeleton placeholders; each color is packed in
 * a long and compared through ColorValue.
 */
package ui.skeleton;

import graphics.ColorValue;

public final class SkeletonColors {
    public final long backgroundColor;
    public final long highlightColor;

    public SkeletonColors(long backgroundColor, long highlightColor) {
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkeletonColors)) {
            return false;
        }
        SkeletonColors skeletonColors = (SkeletonColors) obj;
        // Both colors are compared with ColorValue.equalsValue and not with ==, while hashCode
        // works on the raw long values.
        if (!ColorValue.equalsValue(this.backgroundColor, skeletonColors.backgroundColor)) {
            return false;
        }
        return ColorValue.equalsValue(this.highlightColor, skeletonColors.highlightColor);
    }

    @Override
    public final int hashCode() {
        // Example: background 1 and highlight 2 give 1*31 + 2 = 33, so swapping the two colors
        // changes the hash.
        return Long.hashCode(this.highlightColor) + (Long.hashCode(this.backgroundColor) * 31);
    }

    @Override
    public final String toString() {
        // Colors are printed through Color.i rather than as raw long values.
        return "SkeletonColors(backgroundColor=" + ColorValue.format(this.backgroundColor) + ", highlightColor=" + ColorValue.format(this.highlightColor) + ")";
    }
}
