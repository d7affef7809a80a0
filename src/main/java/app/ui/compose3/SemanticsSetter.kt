/*
 * invoke leaves the receiver untouched, so applying an instance adds no semantics. The companion
 * keeps three shared instances, built with kinds 0, 1 and 2.
 */
package app.ui.compose3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

@Suppress("RemoveEmptyClassBody", "RemoveRedundantQualifierName")
class SemanticsSetter(
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {}

    companion object {
        val DEFAULT_SEMANTICS = SemanticsSetter(0)
        val ALT_SEMANTICS = SemanticsSetter(1)
        val FALLBACK_SEMANTICS = SemanticsSetter(2)
    }
}
