/*
 * Modifier node that hands all of its drawing to a settable function, passing it the draw scope on
 * each onDraw.
 */
package ui.layout;

import app.ui.callbacks.DrawHandler;
import app.ui.callbacks.DrawScope;

public final class DrawModifierNode extends modifier.ModifierNode implements DrawHandler
{
	/**
	 * Must be set before the first draw, because onDraw invokes it without a null check.
	 */
	public kotlin.jvm.functions.Function1 block;
	
	@Override
	public final void onDraw(final DrawScope drawScope) {
		this.block.invoke(drawScope);
	}
}
