/*
 * Wraps many screen and component composables behind a single (Composer, Int) function: the
 * constructor captures a kind, a modifier, up to four arguments and two flag words, and invoke
 * switches on kind to call the matching composable with those values cast back to their types.
 * Kinds 0 to 23 each have a branch; every other value, including 24 from the card-header
 * constructor, calls CardHeader. The constructors store arguments into arg0 to arg3 in patterns
 * that often differ from parameter order, and each branch undoes its pattern, so a constructor and
 * its branch must change together.
 */
package app.ui.compose4

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import com.torrodex.outdoor.base.ui.HomeViewModel
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import com.torrodex.outdoor.login.ui.login.LoginViewModel
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import app.create.support.AppUtils
import app.util6.ComposeHelpers
import cards.CardAction
import cards.CardComponents
import cards.CardLayout
import cards.CardStyle
import app.shared.utils.InstabugUiUtils
import components.Components
import detaildata.DetailState
import details.DetailScreens
import filterdata.FilterState
import filteroptions.FilterCallbacks
import filteroptions.FilterSelection
import app.navigation3.HomeScreenKt
import homedata.HomeState
import itemdata.ItemUiModel
import listdata.ListHeader
import listitems.ItemList
import listscreens.ListScreens
import messages.MessageScreens
import navigationscreens.NavigationScreens
import overview.OverviewScreens
import overviewdata.OverviewState
import paneldata.PanelState
import panelconfig.PanelConfig
import panels.PanelScreens
import panelstyle.PanelDecoration
import reviewdata.ReviewFormState
import screens.FeatureScreens
import sheetdata.SheetContentState
import tracking.TrackingScreens

class ScreenContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Modifier,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 12; values go into arg0 to arg3 in parameter order, which the kind 12 branch reads back
     * directly.
     */
    constructor(
        modifier: Modifier,
        sheetState: SheetContentState,
        bottomSheetState: o0.q1_2,
        sheetContent: Function3<*, *, *, *>,
        content: Function2<*, *, *>,
        changed: Int,
        defaultFlags: Int,
    ) : this(12, modifier, sheetState, bottomSheetState, sheetContent, content, changed, defaultFlags)

    /**
     * Kind 20: header to arg0, secondText to arg1, items to arg2 and text to arg3.
     */
    constructor(
        header: ListHeader,
        text: String,
        secondText: String,
        items: ItemList,
        modifier: Modifier,
        changed: Int,
        defaultFlags: Int,
    ) : this(20, modifier, header, secondText, items, text, changed, defaultFlags)

    /**
     * Kind 8, stored like kind 20 with text in arg3 and secondText in arg1; number keeps arg0 and
     * onClick goes to arg2.
     */
    constructor(
        number: Int?,
        text: String,
        secondText: String,
        modifier: Modifier,
        onClick: Function0<*>,
        changed: Int,
        defaultFlags: Int,
    ) : this(8, modifier, number, secondText, onClick, text, changed, defaultFlags)

    /**
     * Generic form: first to arg0, second to arg1, fourth to arg2 and third to arg3. Its parameter
     * order matches the call order of kinds 0, 1, 2, 11, 13, 22 and 23.
     */
    constructor(
        first: Any?,
        modifier: Modifier,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, first, second, fourth, third, changed, defaultFlags)

    /**
     * Stores callback in arg2 and viewModel in arg3; its order (first, second, modifier,
     * viewModel, callback) matches the calls of kinds 4 and 10.
     */
    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier,
        viewModel: ViewModel,
        callback: Function0<*>,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, first, second, callback, viewModel, changed, defaultFlags)

    /**
     * Same slot pattern as the other generic forms, with modifier fourth; matches the call order
     * of kinds 6, 7, 14, 17 and 19.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        modifier: Modifier,
        fourth: Any?,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, first, second, fourth, third, changed, defaultFlags)

    /**
     * Modifier last, third in arg3 and fourth in arg2; matches the call order of kinds 3, 16, 18
     * and 21.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        modifier: Modifier,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, first, second, fourth, third, changed, defaultFlags)

    /**
     * Kind 5: secondText to arg0, the two styles to arg1 and arg2, text to arg3; the branch puts
     * text back first.
     */
    constructor(
        text: String,
        secondText: String,
        modifier: Modifier,
        textStyle: androidx.compose.ui.text.TextStyle,
        secondTextStyle: androidx.compose.ui.text.TextStyle,
        changed: Int,
        defaultFlags: Int,
    ) : this(5, modifier, secondText, textStyle, secondTextStyle, text, changed, defaultFlags)

    /**
     * Kind 9: onChange to arg0, secondText to arg1, onClick to arg2, text to arg3.
     */
    constructor(
        text: String,
        onChange: Function1<*, *>,
        secondText: String,
        onClick: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaultFlags: Int,
    ) : this(9, modifier, onChange, secondText, onClick, text, changed, defaultFlags)

    /**
     * Kind 24, handled by the else branch: cards to arg0, style to arg1, action to arg2, text to
     * arg3.
     */
    constructor(
        cards: CardComponents,
        modifier: Modifier,
        text: String,
        style: CardStyle,
        action: CardAction,
        changed: Int,
        defaultFlags: Int,
    ) : this(24, modifier, cards, style, action, text, changed, defaultFlags)

    /**
     * Kind 15: onBack to arg0, model to arg1, content to arg2, model1 to arg3.
     */
    constructor(
        onBack: Function0<*>,
        content: Function3<*, *, *, *>,
        model: NavigationSharedViewModel,
        modifier: Modifier,
        model1: NavigationSummaryViewModel,
        changed: Int,
        defaultFlags: Int,
    ) : this(15, modifier, onBack, model, content, model1, changed, defaultFlags)

    /**
     * Every branch passes the captured changed with its lowest bit set, which under Compose's
     * changed-bit convention marks the call as forced rather than skippable, and passes
     * defaultFlags unchanged. Kinds 0 to 22 route that value through
     * TrackingScreens.updateChangedFlags; the two card calls use it raw.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // Kind 0 casts arg3 to String and arg2 to the three-argument content lambda, matching
            // the swapped slots of the generic constructor.
            0 -> InstabugUiUtils.CrossfadeContent(
                arg0,
                modifier,
                arg1 as androidx.compose.animation.core.FiniteAnimationSpec<*>,
                arg3 as String,
                arg2 as Function3<*, *, *, *>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            1 -> InstabugUiUtils.SelectableList(
                arg0 as androidx.compose.animation.core.Transition<*>,
                modifier,
                arg1 as androidx.compose.animation.core.FiniteAnimationSpec<*>,
                arg3 as Function1<*, *>,
                arg2 as Function3<*, *, *, *>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            2 -> ComposeHelpers.ChipGroup(
                arg0 as Function1<*, *>,
                modifier,
                arg1 as Function1<*, *>,
                arg3 as Function1<*, *>,
                arg2 as Function1<*, *>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            3 -> PanelScreens.Panel(
                arg0 as PanelState,
                arg1 as Function1<*, *>,
                arg3 as PanelDecoration,
                arg2 as PanelConfig,
                modifier,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            // Kind 4 casts arg1 to a NavHostController and arg3 to the view model, so the
            // constructor used must deliver values in that order.
            4 -> HomeScreenKt.homeScreen(
                arg0 as HomeState,
                arg1 as androidx.navigation.NavHostController,
                modifier,
                arg3 as HomeViewModel,
                arg2 as Function0<*>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            5 -> Components.TitledText(
                arg3 as String,
                arg0 as String,
                modifier,
                arg1 as androidx.compose.ui.text.TextStyle,
                arg2 as androidx.compose.ui.text.TextStyle,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            6 -> AppUtils.CompletionBottomSheet(
                arg0 as Function1<*, *>,
                arg1 as Function0<*>,
                arg3 as Function0<*>,
                modifier,
                arg2 as CompletionViewModel,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            7 -> TrackingScreens.TrackingRoute(
                arg0 as Function1<*, *>,
                arg1 as Function0<*>,
                arg3 as Function1<*, *>,
                modifier,
                arg2 as TrackingViewModel,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            8 -> MessageScreens.MessageCard(
                arg0 as Int?,
                arg3 as String,
                arg1 as String,
                modifier,
                arg2 as Function0<*>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            9 -> Components.TextInputRow(
                arg3 as String,
                arg0 as Function1<*, *>,
                arg1 as String,
                arg2 as Function0<*>,
                modifier,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            10 -> FeatureScreens.LoginRoute(
                arg0 as Function0<*>,
                arg1 as Function0<*>,
                modifier,
                arg3 as LoginViewModel,
                arg2 as Function0<*>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            11 -> NavigationScreens.NavigationEndBottomSheet(
                arg0 as NavigationSharedViewModel,
                modifier,
                arg1 as NavigationEndBottomSheetViewModel,
                arg3 as Function0<*>,
                arg2 as Function0<*>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            // Kind 12 is the only branch that reads arg0 to arg3 in slot order.
            12 -> AppUtils.SheetLayout(
                modifier,
                arg0 as SheetContentState,
                arg1 as o0.q1_2,
                arg2 as Function3<*, *, *, *>,
                arg3 as Function2<*, *, *>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            13 -> FeatureScreens.FilterContent(
                arg0 as FilterState,
                modifier,
                arg1 as Function1<*, *>,
                arg3 as FilterSelection,
                arg2 as FilterCallbacks,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            14 -> FeatureScreens.FilterSummary(
                arg0 as FilterSelection,
                arg1 as FilterCallbacks,
                arg3 as FilterState,
                modifier,
                arg2 as Function0<*>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            // Reads arg2 before arg1, undoing the kind 15 constructor's layout so content follows
            // onBack.
            15 -> TrackingScreens.NavigationSummaryRoute(
                arg0 as Function0<*>,
                arg2 as Function3<*, *, *, *>,
                arg1 as NavigationSharedViewModel,
                modifier,
                arg3 as NavigationSummaryViewModel,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            16 -> OverviewScreens.OverviewContent(
                arg0 as OverviewState,
                arg1 as Function0<*>,
                arg3 as Function0<*>,
                arg2 as Function0<*>,
                modifier,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            17 -> InstabugUiUtils.AccountScreen(
                arg0 as Function1<*, *>,
                arg1 as Function1<*, *>,
                arg3 as Function0<*>,
                modifier,
                arg2 as DecathlonAccountViewModel,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            18 -> NavigationScreens.ReviewForm(
                arg0 as ReviewFormState,
                arg1 as Function1<*, *>,
                arg3 as Function1<*, *>,
                arg2 as Function0<*>,
                modifier,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            19 -> NavigationScreens.NorleRaRoute(
                arg0 as Function0<*>,
                arg1 as Function0<*>,
                arg3 as Function0<*>,
                modifier,
                arg2 as NorleRaViewModel,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            // Example: built with header h, text "A", secondText "B" and items i, the instance
            // holds arg1 = "B", arg2 = i, arg3 = "A", and this call passes h, "A", "B", i.
            20 -> ListScreens.ListSection(
                arg0 as ListHeader,
                arg3 as String,
                arg1 as String,
                arg2 as ItemList,
                modifier,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            21 -> Components.ItemRow(
                arg0 as ItemUiModel,
                arg1 as androidx.compose.foundation.layout.PaddingValues,
                arg3 as Function0<*>,
                arg2 as Function0<*>,
                modifier,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            22 -> DetailScreens.DetailContent(
                arg0 as DetailState,
                modifier,
                arg1 as Function1<*, *>,
                arg3 as Function1<*, *>,
                arg2 as Function0<*>,
                composer,
                TrackingScreens.updateChangedFlags(changed or 1),
                defaultFlags,
            )

            // Kind 23 calls Card as a member of the CardComponents in arg0, and the else branch
            // calls CardHeader on it the same way; both skip updateChangedFlags, and any other
            // kind reaching else must still hold a CardComponents in arg0.
            23 -> (arg0 as CardComponents).Card(
                modifier,
                arg1 as CardStyle,
                arg3 as CardLayout,
                arg2 as Function3<*, *, *, *>,
                composer,
                changed or 1,
                defaultFlags,
            )

            else -> (arg0 as CardComponents).CardHeader(
                modifier,
                arg3 as String,
                arg1 as CardStyle,
                arg2 as CardAction,
                composer,
                changed or 1,
                defaultFlags,
            )
        }
    }
}
