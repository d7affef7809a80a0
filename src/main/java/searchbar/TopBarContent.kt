/*
 * Lays out the inside of the search top bar as a row: the navigation icon is drawn first, then a
 * single-line BasicTextField whose colors come from TopBarsColors and whose frame comes from
 * SearchFieldDecoration. TopBarScaffold creates it and runs it as the TopAppBar content. The
 * shared focusRequester lets code holding the same requester move focus into the field.
 */
package searchbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import topbar.TopBarScope

/** Top app bar row: the navigation icon followed by a single-line search field. */
class TopBarContent(
    val navigationIcon: (TopBarScope, Composer, Int) -> Unit,
    val changedFlags1: Int,
    val textStyle: TextStyle,
    val colors: TopBarsColors,
    val focusRequester: FocusRequester,
    val searchBarValue: String,
    val onSearchBarValueChange: (String) -> Unit,
    val enabled: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val interactionSource: MutableInteractionSource,
    val changedFlags: Int,
    val items: List<*>,
    val placeholder: String,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skips the whole row when the changed bits report nothing new and the composer can skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The icon gets changedFlags1 shifted right by three, masked to 0x70 and ORed with 6:
            // a stored 0x380 yields 0x76, and a stored 0 yields 6.
            navigationIcon(TopBarScope, composer, changedFlags1 shr 3 and 0x70 or 6)
            // textColor and cursorColor must both be non-null here; a null in either throws
            // NullPointerException before the field is drawn.
            val style = textStyle.copy(color = colors.textColor!!)
            val modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
            val cursorBrush = SolidColor(colors.cursorColor!!)
            val decorationBox = (
                SearchFieldDecoration(searchBarValue, items, placeholder, changedFlags)
            )
            val field: @Composable () -> Unit = { BasicTextField(
                searchBarValue,
                onSearchBarValueChange,
                modifier,
                enabled,
                false,
                style,
                keyboardOptions,
                keyboardActions,
                true,
                1,
                1,
                VisualTransformation.None,
                {},
                interactionSource,
                cursorBrush,
                { inner -> decorationBox(inner, currentComposer, 0) },
            ) }
            (field as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
