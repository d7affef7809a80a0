/*
 * Holds every argument of one SearchBarComponents.SearchBar call so that the same call can be
 * repeated later with only a new composer. Values and flag words are stored at construction and
 * read back on each invoke.
 */
package searchbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import topbar.TopBarScope

/** Recomposes [SearchBarComponents.SearchBar] with the arguments it was first called with. */
class ScreenWrapper(
    private val searchBar: SearchBarComponents,
    private val value: String,
    private val placeholder: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val autoFocus: Boolean,
    private val items: List<*>,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val interactionSource: MutableInteractionSource,
    private val colors: SearchBarColors,
    private val textStyle: TextStyle,
    private val onValueChange: (String) -> Unit,
    private val navigationIcon: (TopBarScope, Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed value passed in is ignored; the stored flag words are used instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags or 1 sets bit 0 of the first flag word whatever was stored, so a stored 6
        // is passed as 7 and a stored 7 stays 7; changedFlags1 and defaultFlags pass through
        // unchanged.
        searchBar.SearchBar(
            value,
            placeholder,
            modifier,
            enabled,
            autoFocus,
            items,
            keyboardOptions,
            keyboardActions,
            interactionSource,
            colors,
            textStyle,
            onValueChange,
            navigationIcon,
            composer,
            changedFlags or 1,
            changedFlags1,
            defaultFlags
        )
    }
}
