/*
 * Shared layout callback that ignores the TextLayoutResult, for callers that must pass one but
 * need none.
 */
package app.stats

import androidx.compose.ui.text.TextLayoutResult

object UnitLambda {
    val NO_OP: (TextLayoutResult) -> Unit = { _ -> }
}
