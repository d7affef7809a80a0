/*
 * Holds six long color values, an ImageVector named shape and an int elevation in final fields set
 * only by the constructor. TextField takes it as colors and defaults it from
 * AppHelpers.defaultStyle; since equals is not overridden, composer2.changed compares instances by
 * identity.
 */
package app.ui.editable;

import androidx.compose.ui.graphics.vector.ImageVector;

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
	public final ImageVector shape;
	public final int elevation;

	public ElementStyle(long background, long contentColor, long borderColor, long focusColor, long disabledColor, long errorColor, ImageVector shape, int elevation) {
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
