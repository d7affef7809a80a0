/*
 * Holds two integers and a modifier and passes them to one of six composables picked by variant.
 * The choice happens each time render runs within composition.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crash.AuthActionsRow
import app.text.IconWithLabel
import app.ui.TwoLabelRow
import kotlin.jvm.internal.k_2
import app.text.k1_2
import app.ui.h_2

// Renders the two-value composable selected by [variant].
class ContentLambda(
    private val first: Int,
    private val second: Int,
    private val modifier: Modifier,
    private val variant: Int,
) {
    @Composable
    fun render() {
        // Values 0 to 4 map to fixed targets; any other value, including negatives, falls through
        // to k1_2.g.
        when (variant) {
            0 -> k_2.k(first, second, modifier)
            1 -> TwoLabelRow(first, second, modifier)
            2 -> AuthActionsRow(first, second, modifier)
            3 -> IconWithLabel(first, second, modifier)
            4 -> h_2.j(first, second, modifier)
            else -> k1_2.g(first, second, modifier)
        }
    }
}
