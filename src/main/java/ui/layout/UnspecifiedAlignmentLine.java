/*
 * Placeable with a fixed measured size and no content. Placing it has no effect, and every
 * alignment-line query returns Integer.MIN_VALUE after a null check of its argument.
 */
package ui.layout;

import kotlin.jvm.internal.Intrinsics;
import app.utils.SharedUtils;

public final class UnspecifiedAlignmentLine extends Placeable
{
	/**
	 * Chooses a switch branch in calculateAlignmentLine, but branches 0, 1 and default behave
	 * identically.
	 */
	public final int kind;
	
	@Override
	public final void placeAt(final long position, final float zIndex, final kotlin.jvm.functions.Function1 layerBlock) {
	}
	
	// No alignment lines are provided; Integer.MIN_VALUE marks the line as unspecified.
	@Override
	public final int calculateAlignmentLine(final AlignmentLine alignmentLine) {
		switch(this.kind) {
			default:
				Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
				return Integer.MIN_VALUE;
			case 1:
				Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
				return Integer.MIN_VALUE;
			case 0:
				Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
				return Integer.MIN_VALUE;
		}
	}
	
	public UnspecifiedAlignmentLine(final int width, final int height, final int kind) {
		this.kind = kind;
		// Width and height are packed into one long before being set as the measured size.
		this.setMeasuredSize(SharedUtils.packInts(width, height));
	}
}
