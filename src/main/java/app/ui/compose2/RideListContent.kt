package app.ui.compose2

import app.text.TextComposables
import app.ui5.interleaveBits
import androidx.compose.runtime.Composer
import creation.CreationUiModel
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.Modifier

/**
 * A composable lambda that renders a TextComposables list composable
 * Used for displaying a list of CreationUiModel objects
 *
 * @field rides creations to render
 * @field enabled flag passed to CreationsList
 * @field loading flag passed to CreationsList
 * @field showEmpty flag passed to CreationsList
 * @field onSelect called with a <trip>
 * @field onRefresh action passed to CreationsList
 * @field modifier Modifier applied to the list composable
 * @field onLongPress called with a <trip>
 *
 * @method invoke — renders TextComposables.CreationsList() with the captured values
 */
class RideListContent(
    val rides: ImmutableList<*>,
    val enabled: Boolean,
    val loading: Boolean,
    val showEmpty: Boolean,
    val onSelect: (CreationUiModel) -> Unit,
    val onRefresh: () -> Unit,
    val modifier: Modifier,
    val onLongPress: (CreationUiModel) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        TextComposables.CreationsList(
            rides, enabled, loading, showEmpty,
            onSelect, onRefresh, modifier, onLongPress,
            composer, interleaveBits(changedFlags or 1), defaultFlags
        )
    }
}
