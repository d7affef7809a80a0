package app.completion2

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Renders ContributionEditHeader for one lazy item, with top padding only.
 */
@Composable
fun CompletionItemComposable(item: LazyItemScope) {
    // Padding of 24 on the top side only; the mask keeps the other sides at their defaults
    ContributionEditHeader(
        a_2.v(
            androidx.compose.ui.Modifier.Companion,
            0f,
            24f,
            0f,
            0f,
            13
        )
    )
}
