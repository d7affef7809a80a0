/*
 * Adapts an existing IntrinsicMeasureScope into a LayoutScope and replaces only its layout
 * direction. Every density, font-scale and unit conversion is forwarded unchanged to the wrapped
 * scope, so numeric results match it exactly. Only getLayoutDirection returns the value given at
 * construction. Because it is a LayoutScope, calling layout() on it builds a LayoutResult, and
 * that result's placeChildren reads this overriding direction.
 */
package ui.layout;

import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicMeasureScopeWrapper implements LayoutScope, IntrinsicMeasureScope
{
	public final unit.LayoutDirection layoutDirection;
	/**
	 * Delegate for every conversion below; the wrapper adds no scaling or rounding of its own.
	 */
	public final IntrinsicMeasureScope intrinsicMeasureScope;
	
	@Override
	public final float toDp(final int value) {
		return this.intrinsicMeasureScope.toDp(value);
	}
	
	@Override
	public final float toDp(final float value) {
		return this.intrinsicMeasureScope.toDp(value);
	}
	
	@Override
	public final float getFontScale() {
		return this.intrinsicMeasureScope.getFontScale();
	}
	
	@Override
	public final float toPx(final float value) {
		return this.intrinsicMeasureScope.toPx(value);
	}
	
	@Override
	public final int roundToPx(final float value) {
		return this.intrinsicMeasureScope.roundToPx(value);
	}
	
	@Override
	public final float getDensity() {
		return this.intrinsicMeasureScope.getDensity();
	}
	
	@Override
	public final unit.LayoutDirection getLayoutDirection() {
		// The one difference from the delegate: this returns the stored direction, not the wrapped
		// scope's.
		return this.layoutDirection;
	}
	
	@Override
	public final long toSize(final long value) {
		return this.intrinsicMeasureScope.toSize(value);
	}
	
	@Override
	public final long toDpSize(final long value) {
		return this.intrinsicMeasureScope.toDpSize(value);
	}
	@Override
	public final float toPx(final long value) {
		return this.intrinsicMeasureScope.toPx(value);
	}
	
	public IntrinsicMeasureScopeWrapper(final IntrinsicMeasureScope intrinsicMeasureScope, final unit.LayoutDirection layoutDirection) {
		// Both arguments are rejected when null, so every forwarded call has a non-null target and
		// getLayoutDirection a non-null result.
		Intrinsics.checkNotNullParameter(intrinsicMeasureScope, "intrinsicMeasureScope");
		Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
		this.layoutDirection = layoutDirection;
		this.intrinsicMeasureScope = intrinsicMeasureScope;
	}
	
	@Override
	public final int roundToPx(final long value) {
		return this.intrinsicMeasureScope.roundToPx(value);
	}
}
