package app.completion2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Renders ContributionEditHeader for one lazy item, with top padding only.
 */
@Composable
fun CompletionItemComposable(item: LazyItemScope) {
    // Padding of 24 on the top side only; the mask keeps the other sides at their defaults
    ContributionEditHeader(
        androidx.compose.ui.Modifier.Companion.padding(top = 24.dp)
    )
}
