/*
 * Wraps the search top bar in a TopAppBar with zero elevation, whose background and content colors
 * come from TopBarsColors. Its row content is a TopBarContent built from the same captured values.
 * Those values pass through TopAppBar into the row, the navigation icon and the text field, and
 * the fields never change after construction.
 */
package searchbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import topbar.TopBarScope

/** Top app bar in the bar colors, hosting [TopBarContent]. */
class TopBarScaffold(
    private val modifier: Modifier,
    private val colors: TopBarsColors,
    private val changedFlags: Int,
    private val navigationIcon: (TopBarScope, Composer, Int) -> Unit,
    private val changedFlags1: Int,
    private val textStyle: TextStyle,
    private val focusRequester: FocusRequester,
    private val searchBarValue: String,
    private val onSearchBarValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val interactionSource: MutableInteractionSource,
    private val items: List<*>,
    private val placeholder: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With no changed argument and a skipping composer, the bar and its content are left as
        // drawn last time and no TopBarContent is built.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new TopBarContent is built on every pass that does not skip; it receives
            // changedFlags and changedFlags1 unchanged, so the icon flag math happens there.
            val content = (
                    TopBarContent(
                        navigationIcon,
                        changedFlags1,
                        textStyle,
                        colors,
                        focusRequester,
                        searchBarValue,
                        onSearchBarValueChange,
                        enabled,
                        keyboardOptions,
                        keyboardActions,
                        interactionSource,
                        changedFlags,
                        items,
                        placeholder
                    )
                )
            // AppBarDefaults.ContentPadding keeps the standard inset around the row; the lambda
            // receiver is the RowScope, which is passed on to the content with a changed value of
            // 0.
            val bar: @Composable () -> Unit = { TopAppBar(
                modifier,
                colors.backgroundColor,
                colors.contentColor,
                0.0f.dp,
                AppBarDefaults.ContentPadding,
            ) { content(this, currentComposer, 0) } }
            (bar as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
