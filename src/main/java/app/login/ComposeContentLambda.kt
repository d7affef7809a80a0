/*
 * Holds up to four captured arguments plus changed and default flags. When invoked with a
 * Composer, it calls one of five composables chosen by type and casts each slot to the parameter
 * type that composable needs. The secondary constructors fix the slot order for the search bar and
 * the search screen so that render reads each value back from the right slot. Every branch ORs 1
 * into the stored changed flags, and the first three branches also pass the result through
 * interleaveBits.
 */
package app.login

import app.difficulty.DifficultyAction
import app.difficulty.DifficultyLevelDto
import app.item.ItemKey
import app.loginsheet.LoginBottomSheet
import app.modifier.Modifier2
import app.profile.settings.SearchBar
import app.profile.settings.SearchScreen
import app.search.callbacks.SearchCallbacks
import app.ui3.ButtonType
import app.ui3.ScreenStyle
import app.ui5.interleaveBits
import app.widgets.IconText
import com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel
import com.torrodex.outdoor.search.ui.SearchViewModel
import compose.lambdas.Composer

/**
 * Restart lambda that re-invokes the composable selected by [type] with the captured arguments.
 */
class ComposeContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val type: Int
) : (Any?, Any?) -> Unit {

    /**
     * Stores onClick first, viewModel second, modifier third and onValueChange fourth, which is
     * the order branch 2 of render reads.
     */
    constructor(
        modifier: Modifier2,
        viewModel: SearchViewModel,
        onValueChange: (Any?) -> Unit,
        onClick: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(onClick, viewModel, modifier, onValueChange, changed, defaults, 2)

    /**
     * Uses the same slot layout as the search-screen constructor, with the callbacks in the second
     * slot, for branch 1.
     */
    constructor(
        callbacks: SearchCallbacks,
        onValueChange: (Any?) -> Unit,
        onClick: () -> Unit,
        modifier: Modifier2,
        changed: Int,
        defaults: Int
    ) : this(onClick, callbacks, modifier, onValueChange, changed, defaults, 1)

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        when (type) {
            0 -> LoginBottomSheet(first as () -> Unit, second as () -> Unit, third as Modifier2, fourth as LoginBottomSheetViewModel, composer, interleaveBits(changedFlags or 1), defaultFlags)
            1 -> SearchBar(second as SearchCallbacks, fourth as (Any?) -> Unit, first as () -> Unit, third as Modifier2, composer, interleaveBits(changedFlags or 1), defaultFlags)
            2 -> SearchScreen(third as Modifier2, second as SearchViewModel, fourth as (Any?) -> Unit, first as () -> Unit, composer, interleaveBits(changedFlags or 1), defaultFlags)
            // From this branch on, the flags are passed without interleaveBits, and any type above
            // 3 renders IconText.
            3 -> (first as DifficultyLevelDto).show(second as List<Any>, third as Modifier2, fourth as DifficultyAction, composer, changedFlags or 1, defaultFlags)
            else -> IconText(first as String, second as ScreenStyle, third as ButtonType, fourth as ItemKey, composer, changedFlags or 1, defaultFlags)
        }
    }

    override fun invoke(p0: Any?, p1: Any?) {
        render(p0 as Composer, (p1 as Number).toInt())
    }
}
