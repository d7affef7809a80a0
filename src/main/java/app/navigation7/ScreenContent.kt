/*
 * Packs the arguments of four different screens into one shape of seven untyped slots and three
 * callback slots, then renders the chosen screen by casting each slot back. Each secondary
 * constructor fixes mode to 0, 1, 2 or 3 and stores its arguments so that renderContent passes
 * them to NavigationScreen, CreationsScreen, DetailScreen or ActionSheet in the order they were
 * given. Because the primary constructor is private, outside code cannot pair a mode with slots of
 * other types.
 */
package app.navigation7

import actions.ActionSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torrodex.maps.navigation.NavigationViewModel
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import creations.CreationsScreen
import details.DetailState
import androidx.compose.foundation.pager.PagerState
import mapstate.MapUiState
import navigationmodel.NavigationAction
import navigationmodel.NavigationOptions
import navigationmodel.NavigationSettings
import navigationui.NavigationScreen
import screens.DetailScreen
import sheets.ActionSheet

// Renders one of four screens; mode selects the screen and how the shared slots are read
class ScreenContent private constructor(
    val mode: Int,
    val modifier: Modifier,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val firstCallback: Function<*>,
    val secondCallback: Function<*>,
    val thirdCallback: Function<*>
) {
    /**
     * Mode 0: mapModifier through action fill first to sixth, content fills seventh, and the three
     * callbacks fill the callback slots. NavigationScreen therefore gets them back in constructor
     * order, with content last.
     */
    constructor(
        modifier: Modifier,
        mapModifier: Modifier,
        viewModel: NavigationViewModel,
        options: NavigationOptions,
        settings: NavigationSettings,
        uiState: MapUiState,
        action: NavigationAction,
        onAction: Function1<*, *>,
        onMapModeChange: Function1<*, *>,
        onToggle: Function1<*, *>,
        content: Function3<*, *, *, *>
    ) : this(0, modifier, mapModifier, viewModel, options, settings, uiState, action, content, onAction, onMapModeChange, onToggle)

    /**
     * Mode 1: onFirst to onSixth fill first to sixth, and viewModel fills seventh. onFirstChange,
     * onSecondChange and onSeventh fill the callback slots, and onSeventh is read back as a
     * no-argument function.
     */
    constructor(
        onFirstChange: Function1<*, *>,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onThird: Function0<*>,
        onFourth: Function0<*>,
        onFifth: Function0<*>,
        onSecondChange: Function1<*, *>,
        onSixth: Function0<*>,
        onSeventh: Function0<*>,
        modifier: Modifier,
        viewModel: CreationsViewModel
    ) : this(1, modifier, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, viewModel, onFirstChange, onSecondChange, onSeventh)

    /**
     * Mode 2: state sits in second, between onFirst and onSecond, and the two content functions
     * take sixth and seventh.
     */
    constructor(
        onFirst: Function0<*>,
        state: DetailState,
        onFirstChange: Function1<*, *>,
        onSecondChange: Function1<*, *>,
        onSecond: Function0<*>,
        onThird: Function0<*>,
        onThirdChange: Function1<*, *>,
        onFourth: Function0<*>,
        firstContent: Function2<*, *, *>,
        secondContent: Function2<*, *, *>,
        modifier: Modifier
    ) : this(2, modifier, onFirst, state, onSecond, onThird, onFourth, firstContent, secondContent, onFirstChange, onSecondChange, onThirdChange)

    /**
     * Mode 3: onEighth goes into seventh while onFifth to onSeventh take the callback slots.
     * renderContent reads seventh last, so ActionSheet still receives onFirst to onEighth in
     * order.
     */
    constructor(
        sheetState: PagerState,
        state: ActionSheetState,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onThird: Function0<*>,
        onFourth: Function0<*>,
        onFifth: Function0<*>,
        onSixth: Function0<*>,
        onSeventh: Function0<*>,
        onEighth: Function0<*>,
        modifier: Modifier
    ) : this(3, modifier, sheetState, state, onFirst, onSecond, onThird, onFourth, onEighth, onFifth, onSixth, onSeventh)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderContent() {
        // Each branch must mirror its constructor's slot assignment. Changing one without the
        // other either fails a cast with ClassCastException or passes a callback to the wrong
        // parameter.
        when (mode) {
            0 -> NavigationScreen(
                modifier,
                first as Modifier,
                second as NavigationViewModel,
                third as NavigationOptions,
                fourth as NavigationSettings,
                fifth as MapUiState,
                sixth as NavigationAction,
                firstCallback as (Any?) -> Unit,
                secondCallback as (Any?) -> Unit,
                thirdCallback as (Any?) -> Unit,
                seventh as Function3<Any?, Any?, Any?, Unit>
            )
            1 -> CreationsScreen(
                firstCallback as (Any?) -> Unit,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                secondCallback as (Any?) -> Unit,
                sixth as () -> Unit,
                thirdCallback as () -> Unit,
                modifier,
                seventh as CreationsViewModel
            )
            2 -> DetailScreen(
                first as () -> Unit,
                second as DetailState,
                firstCallback as (Any?) -> Unit,
                secondCallback as (Any?) -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                thirdCallback as (Any?) -> Unit,
                fifth as () -> Unit,
                sixth as (Any?, Any?) -> Unit,
                seventh as (Any?, Any?) -> Unit,
                modifier
            )
            else -> ActionSheet(
                first as PagerState,
                second as ActionSheetState,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as () -> Unit,
                firstCallback as () -> Unit,
                secondCallback as () -> Unit,
                thirdCallback as () -> Unit,
                seventh as () -> Unit,
                modifier
            )
        }
    }
}
