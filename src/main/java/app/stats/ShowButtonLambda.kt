/*
 * Wraps composable content: index 0 draws it only while the argument equals VisibilityState.SHOW,
 * and any other index draws it every time.
 */
package app.stats

import androidx.compose.runtime.Composable

class ShowButtonLambda(
    val index: Int,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(arg: Any) {
        when (index) {
            0 -> if (arg == VisibilityState.SHOW) {
                content()
            }
            else -> content()
        }
    }
}
