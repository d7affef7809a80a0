/*
 * Holds items, a selected set, a modifier and a change callback, and renders one of six section
 * composables chosen by kind. Every branch receives the same four arguments in the order modifier,
 * callback, items, selection.
 */
package app.explore.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.singleton.DifficultySelector
import app.util6.ComposeHelpers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import app.explore.filter.FilterSections

/**
 * Renders one of several filter sections, selected by [kind].
 */
class SwitchLambda(
    private val items: ImmutableList<Any?>,
    private val selection: ImmutableSet<Any?>,
    private val modifier: Modifier,
    private val onChange: Function1<Any?, Unit>,
    private val kind: Int
) {
    /**
     * Swaps onChange and modifier so callers may pass them in either order; it delegates without
     * changing kind.
     */
    constructor(
        items: ImmutableList<Any?>,
        selection: ImmutableSet<Any?>,
        onChange: Function1<Any?, Unit>,
        modifier: Modifier,
        kind: Int
    ) : this(items, selection, modifier, onChange, kind)

    @Composable
    fun render() {
        // Kinds 0 through 4 each pick a dedicated section; any other value, including negatives,
        // renders ComposeHelpers.OptionList.
        when (kind) {
            0 -> DifficultySelector(modifier, onChange, items, selection)
            1 -> com.google.crypto.tink.internal.u_2.d(modifier, onChange, items, selection)
            2 -> FilterSections.ChipSection(modifier, onChange, items, selection)
            3 -> FilterSections.ListSection(modifier, onChange, items, selection)
            4 -> FilterSections.GridSection(modifier, onChange, items, selection)
            else -> ComposeHelpers.OptionList(modifier, onChange, items, selection)
        }
    }
}
