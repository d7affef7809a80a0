/*
 * Forwards an optional title id, a DateTimePeriod and a modifier to one of two composables, chosen
 * by the branch given at construction.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui5.RatingBadge
import kotlinx.datetime.DateTimePeriod

class SheetContentWrapper(
    private val title: Int?,
    private val content: DateTimePeriod,
    private val modifier: Modifier,
    private val branch: Int,
) {
    @Composable
    private fun renderContent() =
        when (branch) {
            // Branch 0 renders NavigationInfos, and any other value renders RatingBadge with the
            // same three arguments.
            0 ->
                NavigationInfos(
                    title,
                    content,
                    modifier,
                )
            else ->
                RatingBadge(
                    title,
                    content,
                    modifier,
                )
        }

    @Composable
    operator fun invoke() = renderContent()
}
