/*
 * Result of LayoutScope.layout: it stores the size, the alignment lines, the scope that produced
 * it and a placement function. placeChildren runs that function with the shared PlacementContext
 * scope. While it runs, this result's width and the scope's layout direction are published in
 * static PlacementContext fields, and alignment-placing mode is set on the scope when the scope is
 * a NodePlaceable. Afterwards the earlier values are restored.
 */
package ui.layout;

import app.ui.callbacks.NodePlaceable;
import java.util.Map;

public final class LayoutResult implements MeasureResult
{
	public final int width;
	public final LayoutScope scope;
	public final kotlin.jvm.functions.Function1 placementBlock;
	public final int measuredWidth;
	public final int height;
	public final Map alignmentLines;
	
	public LayoutResult(final int width, final int height, final Map alignmentLines, final LayoutScope scope, final kotlin.jvm.functions.Function1 placementBlock) {
		this.width = width;
		this.scope = scope;
		this.placementBlock = placementBlock;
		// Always equal to width; getWidth returns this copy.
		this.measuredWidth = width;
		this.height = height;
		this.alignmentLines = alignmentLines;
	}
	
	@Override
	public final int getWidth() {
		return this.measuredWidth;
	}
	
	@Override
	public final Map getAlignmentLines() {
		return this.alignmentLines;
	}
	
	@Override
	public final void placeChildren() {
		final PlacementScope measureScope = PlacementContext.scope;
		final IntrinsicMeasureScope scope = this.scope;
		final unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
		// Scopes that are not node-backed pass null to configureForAlignment and get no flag
		// written back.
		final NodePlaceable layoutNode = (scope instanceof NodePlaceable) ? ((NodePlaceable)scope) : null;
		// Expose this layout's width and direction to the placement block, then restore the previous values.
		final int savedParentWidth = PlacementContext.parentWidth;
		final unit.LayoutDirection savedParentDirection = PlacementContext.parentLayoutDirection;
		PlacementContext.parentWidth = this.width;
		PlacementContext.parentLayoutDirection = layoutDirection;
		// The value returned here is written back to the node's placingForAlignment after the
		// placement block has run.
		final boolean measured = PlacementScope.configureForAlignment(layoutNode);
		this.placementBlock.invoke(measureScope);
		if(layoutNode != null) {
			layoutNode.placingForAlignment = measured;
		}
		// Restoring the saved values lets an enclosing layout that is placing children see its own
		// width and direction again after this nested call.
		PlacementContext.parentWidth = savedParentWidth;
		PlacementContext.parentLayoutDirection = savedParentDirection;
	}
	
	@Override
	public final int getHeight() {
		return this.height;
	}
}
