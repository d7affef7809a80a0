/*
 * Parent-data modifier node that carries an arbitrary mutable value. applyLocal ignores the
 * incoming parent data and returns the node itself, so whoever reads that parent data gets the
 * value through getValue.
 */
package ui.layout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.callbacks.ParentDataNode;

public final class ValueHolder extends modifier.ModifierNode implements ParentDataNode, ValueProvider
{
	public Object value;
	
	@Override
	public final Object applyLocal(final androidx.compose.ui.unit.Density density, final Object parentData) {
		Intrinsics.checkNotNullParameter(density, "<this>");
		return this;
	}
	
	@Override
	public final Object getValue() {
		return this.value;
	}
}
