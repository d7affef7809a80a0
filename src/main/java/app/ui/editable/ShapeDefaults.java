package app.ui.editable;

import j2.n0_2;

public abstract class ShapeDefaults {

	/**
	 * Assigned by EditableTextField when its shape argument is left to its default.
	 */
	public static final n0_2 shape = n0_2.b;
}
