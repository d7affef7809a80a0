/*
 * Calls a user function with the new size whenever the reported size differs from the last one
 * seen. The last size is kept as a packed long and starts from a sentinel. Equality and hashing
 * depend only on the callback, so two instances wrapping the same function compare equal and share
 * a hash code.
 */
package ui.layout;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.InspectorValueInfo;
import app.utils.SharedUtils;

public final class SizeChangedModifier extends InspectorValueInfo implements SizeChangeObserver
{
	public final kotlin.jvm.functions.Function1 onSizeChanged;
	public long lastSize;
	
	public SizeChangedModifier(final kotlin.jvm.functions.Function1 onSizeChanged) {
		super();
		Intrinsics.checkNotNullParameter(onSizeChanged, "onSizeChanged");
		this.onSizeChanged = onSizeChanged;
		// Sentinel size so that the first reported size always triggers the callback.
		this.lastSize = SharedUtils.packInts(Integer.MIN_VALUE, Integer.MIN_VALUE);
	}
	
	@Override
	public final boolean equals(final Object o) {
		if(this == o) {
			return true;
		}
		if(!(o instanceof SizeChangedModifier)) {
			return false;
		}
		final kotlin.jvm.functions.Function1 onSizeChanged = ((SizeChangedModifier)o).onSizeChanged;
		return Intrinsics.areEqual(this.onSizeChanged, onSizeChanged);
	}
	
	@Override
	public final void updateSize(final long size) {
		// Example: a first call with 100x50 differs from the sentinel and fires, a repeat 100x50
		// is skipped, and 100x60 fires again.
		if(!unit.IntSize.isEqual(this.lastSize, size)) {
			final unit.IntSize intSize = new unit.IntSize(size);
			this.onSizeChanged.invoke(intSize);
			// Stored only after the callback returns, so a callback that throws leaves lastSize
			// unchanged and the same size fires again on the next update.
			this.lastSize = size;
		}
	}
	
	@Override
	public final int hashCode() {
		return this.onSizeChanged.hashCode();
	}}
