/*
 * Holds VisualTransformation.None, which TextField substitutes when its shape argument is
 * defaulted.
 */
package app.ui.editable;

import androidx.compose.ui.text.input.VisualTransformation;

public abstract class ShapeDefaults {

	public static final VisualTransformation shape = VisualTransformation.Companion.getNone();
}
