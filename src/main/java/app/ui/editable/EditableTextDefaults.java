package app.ui.editable;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.Pair;

/**
 * Keys for the helper text and the counter of the editable text field.
 */
public abstract class EditableTextDefaults {

	/**
	 * Both keys share the default merge policy and differ only by their name strings.
	 */
	public static final SemanticsPropertyKey<String> EditableHelperText = new SemanticsPropertyKey<>("EditableHelperText", false);

	public static final SemanticsPropertyKey<Pair> EditableCounter = new SemanticsPropertyKey<>("EditableCounter", false);
}
