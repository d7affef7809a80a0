package app.firstname

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Empty block on SemanticsPropertyReceiver; applying it adds no semantics.
 */
val ApplySemanticsAction: SemanticsPropertyReceiver.() -> Unit = {}
