/*
 * Immutable size set for the circular progress bar: three dimensions and a Shape. It compares by
 * value, using Dimension.equalsValue for the floats and Intrinsics.areEqual for the shape. Its
 * hash and text form fold in all four fields in declaration order.
 */
package app.ui.progress;

import dimension.Dimension;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Shape;

public final class CircularProgressBarSizes {

    /**
     * Used by ProgressBars both for the box size and for the indicator size.
     */
    public final float boxSize;

    /**
     * Passed as the ring width of the circular indicator.
     */
    public final float strokeSize;

    public final float contentPadding;

    /**
     * Provided as TextComponents.LOCAL_STYLE to any content drawn inside the bar.
     */
    public final Shape textStyle;

    public CircularProgressBarSizes(float boxSize, float strokeSize, float contentPadding, Shape textStyle) {
        this.boxSize = boxSize;
        this.strokeSize = strokeSize;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CircularProgressBarSizes)) {
            return false;
        }
        CircularProgressBarSizes o = (CircularProgressBarSizes) other;
        float otherBoxSize = o.boxSize;
        if (!Dimension.equalsValue(this.boxSize, otherBoxSize)) {
            return false;
        }
        if (!Dimension.equalsValue(this.strokeSize, o.strokeSize)) {
            return false;
        }
        if (!Dimension.equalsValue(this.contentPadding, o.contentPadding)) {
            return false;
        }
        return Intrinsics.areEqual(this.textStyle, o.textStyle);
    }

    @Override
    public final int hashCode() {
        // Computed as ((h(box)*31 + h(stroke))*31 + h(padding))*31 + h(textStyle), where h is
        // Float.hashCode for the floats.
        int hash = Float.hashCode(this.boxSize) * 31;
        int strokeHash = (hash + Float.hashCode(this.strokeSize)) * 31;
        int paddingHash = (strokeHash + Float.hashCode(this.contentPadding)) * 31;
        // hashCode requires a non-null textStyle, although equals accepts null through areEqual.
        return this.textStyle.hashCode() + paddingHash;
    }

    @Override
    public final String toString() {
        String boxSize = Dimension.format(this.boxSize);
        String strokeSize = Dimension.format(this.strokeSize);
        String contentPadding = Dimension.format(this.contentPadding);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("CircularProgressBarSizes(boxSize=");
        sb2.append(boxSize);
        sb2.append(", strokeSize=");
        sb2.append(strokeSize);
        sb2.append(", contentPadding=");
        sb2.append(contentPadding);
        sb2.append(", textStyle=");
        sb2.append(this.textStyle);
        sb2.append(")");
        return sb2.toString();
    }
}
