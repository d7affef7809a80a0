/*
 * Immutable size set for the linear progress bar: bar thickness, the gap under the label, and a
 * Shape used as the label's text style. It compares by value, using Dimension.equalsValue for the
 * floats and areEqual for the shape. hashCode and toString combine the fields in declaration
 * order.
 */
package app.ui.progress;

import dimension.Dimension;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Shape;

public final class LinearProgressBarSizes {

    /**
     * Becomes the bar's height through SizeKt.height.
     */
    public final float strokeSize;

    /**
     * Spacing between the label and the bar in the vertical arrangement.
     */
    public final float labelBottomPadding;

    /**
     * Passed to LabelText as its text style.
     */
    public final Shape textStyle;

    public LinearProgressBarSizes(float strokeSize, float labelBottomPadding, Shape textStyle) {
        this.strokeSize = strokeSize;
        this.labelBottomPadding = labelBottomPadding;
        this.textStyle = textStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearProgressBarSizes)) {
            return false;
        }
        LinearProgressBarSizes o = (LinearProgressBarSizes) other;
        float otherStrokeSize = o.strokeSize;
        if (!Dimension.equalsValue(this.strokeSize, otherStrokeSize)) {
            return false;
        }
        if (!Dimension.equalsValue(this.labelBottomPadding, o.labelBottomPadding)) {
            return false;
        }
        return Intrinsics.areEqual(this.textStyle, o.textStyle);
    }

    @Override
    public final int hashCode() {
        // Example of the combination: (h(stroke)*31 + h(padding))*31 + textStyle.hashCode(). A
        // null textStyle throws here, although equals accepts it.
        int hash = Float.hashCode(this.strokeSize) * 31;
        int paddingHash = (hash + Float.hashCode(this.labelBottomPadding)) * 31;
        return this.textStyle.hashCode() + paddingHash;
    }

    @Override
    public final String toString() {
        String strokeSize = Dimension.format(this.strokeSize);
        String labelBottomPadding = Dimension.format(this.labelBottomPadding);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("LinearProgressBarSizes(strokeSize=");
        sb2.append(strokeSize);
        sb2.append(", labelBottomPadding=");
        sb2.append(labelBottomPadding);
        sb2.append(", textStyle=");
        sb2.append(this.textStyle);
        sb2.append(")");
        return sb2.toString();
    }
}
