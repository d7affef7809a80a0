package app.ui.editable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics properties carrying the helper text and the counter of an editable field.
var SemanticsPropertyReceiver.editableHelperText by EditableSemanticsKeys.HelperText

/**
 * Read and written through the Counter key, like editableHelperText above.
 */
var SemanticsPropertyReceiver.editableCounter by EditableSemanticsKeys.Counter
