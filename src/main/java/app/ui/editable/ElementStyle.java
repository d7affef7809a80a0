package app.ui.editable;

import m1.g_2;

/**
 * Colors, shape and elevation used by the editable text field.
 */
public final class ElementStyle {
	public final long background;
	public final long contentColor;
	public final long borderColor;
	public final long focusColor;
	public final long disabledColor;
	public final long errorColor;
	public final g_2 shape;
	public final int elevation;

	/**
	 * Stores all eight values as given. With no equals or hashCode, two instances with the same
	 * values are still unequal.
	 */
	public ElementStyle(long background, long contentColor, long borderColor, long focusColor, long disabledColor, long errorColor, g_2 shape, int elevation) {
		this.background = background;
		this.contentColor = contentColor;
		this.borderColor = borderColor;
		this.focusColor = focusColor;
		this.disabledColor = disabledColor;
		this.errorColor = errorColor;
		this.shape = shape;
		this.elevation = elevation;
	}
}
