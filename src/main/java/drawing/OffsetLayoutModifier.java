/*
 * Measures the wrapped content against height-adjusted constraints and reports a size that adds a
 * vertical offset back in. Each measure pass reads the offset from offsetProvider, shifts the
 * constraints, measures the child once, clamps the resulting size to the incoming constraints, and
 * hands the placeable and offset to PlacementLambda for placement. Equality and hashing depend
 * only on the provider.
 */
package drawing;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.platform.InspectorValueInfo;

import collection.ErrorSource;

import constraints.ConstraintsUtils;

import content.PlacementLambda;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.LayoutModifier;
import ui.layout.LayoutScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

/**
 * Layout modifier that measures its content with the constraints offset vertically by minus the
 * value of {@code offsetProvider} and adds that value to the reported height.
 * The offset is read again on every measure pass.
 */
public final class OffsetLayoutModifier extends InspectorValueInfo implements LayoutModifier {

    public final Function0 offsetProvider;

    public OffsetLayoutModifier(Function0 offsetProvider) {
        this.offsetProvider = offsetProvider;
    }
    
    @Override
    public MeasureResult measure(LayoutScope scope, Measurable measurable, long constraints) {
        // The provider result is cast to Number, so any numeric type works; a fractional value is
        // truncated by intValue.
        int offsetValue = ((Number) offsetProvider.invoke()).intValue();
        long offsetConstraints = ConstraintsUtils.offsetConstraints(0, -offsetValue, constraints);
        Placeable newPlaceable = measurable.measure(offsetConstraints);
        int width = ConstraintsUtils.constrainWidth(newPlaceable.width, constraints);
        // The offset is added back after measuring, so a child 100 tall with an offset of 20 gives
        // 120 before the clamp against the original constraints; width gets no offset.
        int height = ConstraintsUtils.constrainHeight(newPlaceable.height + offsetValue, constraints);

        return scope.layout(width, height, ErrorSource.EMPTY, new PlacementLambda(newPlaceable, offsetValue, 4));
    }

    @Override
    public boolean equals(Object other) {
        OffsetLayoutModifier otherModifier = other instanceof OffsetLayoutModifier ? (OffsetLayoutModifier) other : null;
        if (otherModifier == null) return false;
        // Equality rests only on offsetProvider, matching hashCode, so two modifiers built from
        // the same provider object compare equal.
        return Intrinsics.areEqual(this.offsetProvider, otherModifier.offsetProvider);
    }

    @Override
    public int hashCode() {
        return this.offsetProvider.hashCode();
    }
}
