@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Depends on the file-level visibility suppression to reach library-internal members; without it
 * this does not compile.
 */
object SemanticsPropertySetter {
    // Exposes the layout's measurer to design tooling through semantics
    internal fun leftConstraint(measurer: Measurer): SemanticsPropertyReceiver.() -> Unit = {
        designInfoProvider = measurer
    }
}
