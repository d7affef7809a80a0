package app.ui.editable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics properties carrying the helper text and the counter of an editable field.
var SemanticsPropertyReceiver.editableHelperText by EditableTextDefaults.EditableHelperText

/**
 * Read and written through the Counter key, like editableHelperText above.
 */
var SemanticsPropertyReceiver.editableCounter by EditableTextDefaults.EditableCounter
