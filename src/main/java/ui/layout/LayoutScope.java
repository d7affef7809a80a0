package ui.layout;

import analytics.AppUtils;
import java.util.Map;

public interface LayoutScope extends IntrinsicMeasureScope
{
	/**
	 * Takes width and height as given. placementBlock runs only when placeChildren is called.
	 */
	default MeasureResult layout(final int width, final int height, final Map alignmentLines, final kotlin.jvm.functions.Function1 placementBlock) {
		AppUtils.requireNonNullParameter(alignmentLines, "alignmentLines");
		AppUtils.requireNonNullParameter(placementBlock, "placementBlock");
		return new LayoutResult(width, height, alignmentLines, this, placementBlock);
	}
}
