/*
 * Gives any intrinsic measure scope a default builder: layout() null-checks its map and placement
 * function, then wraps them with this scope in a LayoutResult.
 */
package ui.layout;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public interface LayoutScope extends IntrinsicMeasureScope
{
	default MeasureResult layout(final int width, final int height, final Map alignmentLines, final kotlin.jvm.functions.Function1 placementBlock) {
		Intrinsics.checkNotNullParameter(alignmentLines, "alignmentLines");
		Intrinsics.checkNotNullParameter(placementBlock, "placementBlock");
		return new LayoutResult(width, height, alignmentLines, this, placementBlock);
	}
}
