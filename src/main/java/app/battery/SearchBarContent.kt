/*
 * Renders a tappable search entry point picked by kind, where every variant forwards its tap to
 * the same onChange callback. The query is only displayed. Kind 0 puts it on a full-width text
 * button, kinds 1 and 2 hand it to a MapContent label inside a ButtonRow, and other kinds show it
 * in a disabled search bar.
 */
package app.battery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torrodex.quechuafinder.R
import app.flow3.ButtonRow
import app.ui.components.MapContent
import explore.ExploreSearchBarDefaults
import explore.ExploreSearchBarIcons
import searchbar.SearchBarComponents
import ui.buttons.ButtonComponents

class SearchBarContent(
    private val kind: Int,
    private val query: String?,
    private val onChange: () -> Unit,
) {

    /**
     * Shortcut for kind 0, the text-button form.
     */
    constructor(query: String?, onChange: () -> Unit) : this(0, query, onChange)

    @Composable
    fun Content() {
        when (kind) {
            0 -> ButtonComponents.textButtonDefaults(
                text = query,
                modifier = Modifier.fillMaxWidth(),
                onClick = onChange,
            )

            1 -> ButtonRow(onChange, null) {
                MapContent(query, version = 0).renderLabel()
            }

            // Matches kind 1, except that MapContent gets version 1 instead of 0.
            2 -> ButtonRow(onChange, null) {
                MapContent(query, version = 1).renderLabel()
            }

            else -> {
                // The search bar itself is not editable here; tapping it triggers the callback.
                val onSearchBarClick = remember(onChange) { { onChange() } }
                // A null query becomes an empty string here, whereas kind 0 passes it on
                // unchanged.
                SearchBarComponents.SearchBar(
                    query = query ?: "",
                    placeholder = stringResource(R.string.explore_search_bar_placeholder),
                    modifier = Modifier.clickable(onClick = onSearchBarClick),
                    enabled = false,
                    leadingIcon = ExploreSearchBarDefaults.leadingIcon,
                    trailingIcon = ExploreSearchBarIcons.trailingIcon,
                )
            }
        }
    }
}
