/*
 * Singleton usable wherever a semantics block is expected; invoke ignores its receiver entirely.
 */
package app.battery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Leaves the semantics unchanged. */
object SemanticsConfigurator : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
