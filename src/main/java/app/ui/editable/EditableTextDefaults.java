package app.ui.editable;

import b2.q_2;
import b2.v_2;

/**
 * Keys for the helper text and the counter of the editable text field.
 */
public abstract class EditableTextDefaults {

	/**
	 * Both keys share q_2.o and differ only by their name strings.
	 */
	public static final v_2 EditableHelperText = new v_2("EditableHelperText", q_2.o);

	public static final v_2 EditableCounter = new v_2("EditableCounter", q_2.o);
}
