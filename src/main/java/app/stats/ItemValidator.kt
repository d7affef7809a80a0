/*
 * A no-op TextLayoutResult callback, shared through Default, for callers that require a layout
 * handler.
 */
package app.stats

import androidx.compose.ui.text.TextLayoutResult

class ItemValidator : (TextLayoutResult) -> Unit {
    override fun invoke(item: TextLayoutResult) {
        // The layout result is ignored.
    }

    companion object {
        @JvmField
        val Default = ItemValidator()
    }
}
