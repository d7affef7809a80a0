/*
 * Re-invokes one of thirty composable calls, chosen by variant, using three captured arguments, a
 * modifier slot and the captured changed and defaults values. Each constructor stores its
 * parameters into the same six slots in a different order. Five constructors fix the variant and
 * the rest take it as a parameter. invoke switches on variant, casts each slot to the type that
 * branch's callee expects and passes the slots in that callee's own order, so a slot's name says
 * nothing about its position in the call. All slots are set once at construction and only read in
 * invoke.
 */
package app.screens

import app.compose.utils.ComposeHelpers
import app.crash.AuthActions
import app.download.Utils
import app.drawing.DownloadState
import app.drawing.OutlineShape
import app.explore.ComposableLambdas
import app.explore.filter.FilterSections
import provider.BitmapScaler
import app.flow3.ButtonRow
import app.flow3.ItemStyle
import app.flow3.ListState
import app.flow3.ScaffoldModel
import app.flow3.SheetModel
import app.gotonavigation.actions.GoToNavigationUiState
import app.helpers.AppHelpers
import app.layout.ContentPadding
import app.lists.RatingBody
import app.lists.RouteList
import app.navigation.summary.NavigationSummaryUiState
import app.navigation.ui.CardData
import app.navigation.ui.ItemKey
import app.navigation3.HomeScreenKt
import app.profile.settings.ExploreMapKt
import app.routing.RouteController
import app.logging.SdkUtils
import app.shared.sdk.TutorialComposables
import app.shared.utils.InstabugUiUtils
import app.sheets.SheetComposables
import app.splash.SplashComposables
import route.SportType
import app.sport.picker.SportPickerKt
import app.surveys.SurveysHelpers
import app.time.DurationValue
import app.ui5.UiHelpersKt
import app.util.AppUtils
import app.util6.CardComposables
import com.google.crypto.tink.internal.u_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import compose.lambdas.UiComposer
import onboarding.data.ContentAlignment
import androidx.compose.ui.Modifier
import ui.layout.LayoutState
import ui.tabs.TabItem
import ui.tabs.TabRow
import ui.tabs.TabState
import com.torrodex.outdoor.create.ui.home.component.ModerationInProgressAlertDialogViewModel
import com.torrodex.outdoor.favorites.ui.delete.DeleteDownloadViewModel
import com.torrodex.outdoor.login.ui.logout.LogoutViewModel
import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel
import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel
import com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel

/**
 * Restart lambda that re-invokes one of several composables with the captured arguments.
 */
class ScreenContentLambda : Lambda<Unit>, Function2<UiComposer, Int, Unit> {
    // Selects which composable is re-invoked.
    val variant: Int

    // Usually the modifier; variants 1 and 3 keep another captured value here.
    val modifier: Any?
    val secondArg: Any?
    val firstArg: Any?
    val thirdArg: Any?
    val changed: Int
    /**
     * changed is always forwarded with its lowest bit set, while defaults reaches every callee
     * untouched; neither value changes after construction.
     */
    val defaults: Int

    /**
     * Fixes variant 10, and branch 10 reads the slots back as modifier, viewModel, firstAction,
     * secondAction, which is the same order this constructor takes them.
     */
    constructor(
        modifier: Modifier,
        viewModel: ModerationInProgressAlertDialogViewModel,
        firstAction: Function0<Unit>,
        secondAction: Function0<Unit>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 10
        this.modifier = modifier
        // The view model goes into secondArg because branch 10 casts secondArg to
        // ModerationInProgressAlertDialogViewModel; any other slot would fail that cast.
        secondArg = viewModel
        firstArg = firstAction
        thirdArg = secondAction
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Fixes variant 26. All three content values are Function2, so swapping two of them here would
     * still compile and would quietly hand the callee its content parameters in another order,
     * since branch 26 passes thirdArg before firstArg and secondArg.
     */
    constructor(
        modifier: Modifier,
        thirdArg: Function2<UiComposer, Int, Unit>,
        firstArg: Function2<UiComposer, Int, Unit>,
        secondArg: Function2<UiComposer, Int, Unit>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 26
        this.modifier = modifier
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Takes the variant from the caller. Its order of first, second, modifier, third mirrors
     * branches 12, 15, 19, 22, 23 and 24. The variant given must be one whose casts agree with the
     * stored types, or invoke throws ClassCastException.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        modifier: Modifier,
        thirdArg: Any?,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.modifier = modifier
        this.thirdArg = thirdArg
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The order second, third, modifier, first, with firstArg typed as Function0, mirrors branches
     * 4, 20 and 27, where the callback is the callee's last value argument.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        modifier: Modifier,
        firstArg: Function0<Unit>,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.modifier = modifier
        this.firstArg = firstArg
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The order first, second, third, modifier mirrors branches 5, 6, 7, 13 and 14, where the
     * modifier follows all three values.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * modifier is typed Any? here so it can hold a non-Modifier, as branch 1 casts it to
     * ScaffoldModel. The order first, modifier, second, third mirrors branches 0, 1, 8 and 18.
     */
    constructor(
        firstArg: Any?,
        modifier: Any?,
        secondArg: Any?,
        thirdArg: Function<*>,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.firstArg = firstArg
        this.modifier = modifier
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Every slot is Any?, so this overload also fits branch 3, which keeps a TabState in modifier,
     * and branch 25. Both branches pass modifier first, then first, second and third.
     */
    constructor(
        modifier: Any?,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.modifier = modifier
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * secondArg comes first and modifier third. This suits branches such as 11, whose state is not
     * a Modifier in the first position.
     */
    constructor(
        secondArg: Any?,
        firstArg: Function0<Unit>,
        modifier: Modifier,
        thirdArg: Any?,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        // The else branch in invoke reads the slots in this same order, second, first, modifier,
        // third. An object built here with any variant outside 0 to 28 is therefore cast
        // consistently there.
        this.variant = variant
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.modifier = modifier
        this.thirdArg = thirdArg
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The order second, first, third, modifier mirrors branches 16, 21 and 28. thirdArg is
     * Function<*> so it can hold the Function0 of 16 and 28 or the Function1 of 21.
     */
    constructor(
        secondArg: Any?,
        firstArg: Function0<Unit>,
        thirdArg: Function<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Fixes variant 17. The text goes to secondArg and the action to firstArg, and branch 17 reads
     * them back as text, modifier, downloadState, action.
     */
    constructor(
        text: String,
        modifier: Modifier,
        downloadState: DownloadState,
        action: Function0<Unit>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 17
        secondArg = text
        this.modifier = modifier
        thirdArg = downloadState
        firstArg = action
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Fixes variant 9. firstAction and secondAction are both Function0, so only their slots decide
     * which one becomes the callee's third argument and which its fourth.
     */
    constructor(
        itemKey: ItemKey,
        modifier: Modifier,
        firstAction: Function0<Unit>,
        secondAction: Function0<Unit>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 9
        secondArg = itemKey
        this.modifier = modifier
        firstArg = firstAction
        thirdArg = secondAction
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Fixes variant 2. The layout state is stored in firstArg, and the two content lambdas go into
     * thirdArg and then secondArg, which is the order branch 2 passes them.
     */
    constructor(
        layoutState: LayoutState,
        modifier: Modifier,
        thirdArg: Function2<UiComposer, Int, Unit>,
        secondArg: Function2<UiComposer, Int, Unit>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 2
        firstArg = layoutState
        this.modifier = modifier
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.changed = changed
        this.defaults = defaults
    }

    // The flags passed on restart are ignored; the captured ones are reused.
    override fun invoke(composer: UiComposer, ignoredFlags: Int) {
        // Generic casts such as Function2<UiComposer, Int, Unit> are checked only against the
        // erased interface, while class casts fail at once. A mismatch therefore surfaces here,
        // when the lambda runs, not at construction. For example, variant 5 built with an Int in
        // firstArg throws on the String cast.
        when (this.variant) {
            // changed or 1 sets the lowest bit, so a captured 6 becomes 7 and a captured 7 stays
            // 7. The result passes through UiHelpersKt.changedFlags before the call, and every
            // branch does the same.
            0 -> ComposeHelpers.LazyItemsContainer(this.firstArg as Function0<Unit>, this.modifier as Modifier, this.secondArg as ScreenState, this.thirdArg as Function2<UiComposer, Int, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // modifier holds a ScaffoldModel here, not a Modifier, so only a constructor that
            // types modifier as Any? can build this variant.
            1 -> ButtonRow.Content(this.firstArg as SheetModel, this.modifier as ScaffoldModel, this.secondArg as ListState, this.thirdArg as Function2<UiComposer, Int, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            2 -> androidx.compose.ui.layout.a_2.e(this.firstArg as LayoutState, this.modifier as Modifier, this.thirdArg as Function2<UiComposer, Int, Unit>, this.secondArg as Function2<UiComposer, Int, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // Here modifier carries a TabState and leads the call, and firstArg follows as the
            // callback.
            3 -> TabRow.Content(this.modifier as TabState, this.firstArg as Function0<Unit>, this.secondArg as TabItem, this.thirdArg as Function2<UiComposer, Int, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            4 -> HomeScreenKt.addOnboardingRoute(this.secondArg as ContentPadding, this.thirdArg as RouteController, this.modifier as Modifier, this.firstArg as Function0<Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            5 -> ComposableLambdas.TextSection(this.firstArg as String, this.secondArg as String, this.thirdArg as String, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            6 -> AppUtils.IconTextRow(this.firstArg as ItemKey, this.secondArg as String, this.thirdArg as ItemKey, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // Casting to Function1<Any?, Unit> checks only that the value is a Function1, not its
            // parameter type. A lambda expecting another type fails only when the callee calls it.
            7 -> InstabugUiUtils.SportChips(this.firstArg as RatingBody, this.secondArg as SportType, this.thirdArg as Function1<Any?, Unit>, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            8 -> SdkUtils.LabeledBox(this.firstArg as String, this.modifier as Modifier, this.secondArg as ContentAlignment, this.thirdArg as Function2<UiComposer, Int, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            9 -> AppUtils.ClickableImage(this.secondArg as ItemKey, this.modifier as Modifier, this.firstArg as Function0<Unit>, this.thirdArg as Function0<Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // Both callbacks share the type Function0, so firstArg becomes the third argument and
            // thirdArg the fourth with no cast able to catch a swap.
            10 -> u_2.h(this.modifier as Modifier, this.secondArg as ModerationInProgressAlertDialogViewModel, this.firstArg as Function0<Unit>, this.thirdArg as Function0<Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // The callback in secondArg is cast to Function1 here, but the documented constructor
            // accepts it as Any?, so nothing checks its type before this line runs.
            11 -> SportPickerKt.SportPicker(this.secondArg as Function1<Any?, Unit>, this.firstArg as Function0<Unit>, this.modifier as Modifier, this.thirdArg as SportType, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // firstArg and secondArg are cast to nullable types, so null slots are accepted. In
            // branches with non-null casts, a null slot throws a NullPointerException instead.
            12 -> InstabugUiUtils.DurationLabel(this.firstArg as Int?, this.secondArg as DurationValue?, this.modifier as Modifier, this.thirdArg as Function2<UiComposer, Int, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            13 -> SheetComposables.ImageTitle(this.firstArg as ItemKey, this.secondArg as String, this.thirdArg as OutlineShape, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            14 -> FilterSections.SportFilter(this.firstArg as RouteList, this.secondArg as SportType, this.thirdArg as Function1<Any?, Unit>, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // The view model travels in thirdArg as the last argument, unlike branch 10, which
            // keeps it in secondArg.
            15 -> BitmapScaler.DeleteDownloadDialog(this.firstArg as Function0<Unit>, this.secondArg as Function0<Unit>, this.modifier as Modifier, this.thirdArg as DeleteDownloadViewModel, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            16 -> AuthActions.GoToNavigationActions(this.secondArg as GoToNavigationUiState, this.firstArg as Function0<Unit>, this.thirdArg as Function0<Unit>, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            17 -> AppHelpers.DownloadRow(this.secondArg as String, this.modifier as Modifier, this.thirdArg as DownloadState, this.firstArg as Function0<Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            18 -> AuthActions.LogoutDialog(this.firstArg as Function0<Unit>, this.modifier as Modifier, this.secondArg as LogoutViewModel, this.thirdArg as Function0<Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            19 -> SurveysHelpers.TextPrompt(this.firstArg as String, this.secondArg as String, this.modifier as Modifier, this.thirdArg as Function1<Any?, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            20 -> CardComposables.CardItem(this.secondArg as CardData, this.thirdArg as ItemStyle, this.modifier as Modifier, this.firstArg as Function0<Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            21 -> UiHelpersKt.NavigationSummary(this.secondArg as NavigationSummaryUiState, this.firstArg as Function0<Unit>, this.thirdArg as Function1<Any?, Unit>, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // Branches 22 and 23 share one slot layout. Objects built for them differ only in
            // variant and in the view model type that the final cast checks.
            22 -> SplashComposables.SplashScreen(this.firstArg as Function0<Unit>, this.secondArg as Function0<Unit>, this.modifier as Modifier, this.thirdArg as SplashViewModel, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            23 -> TutorialComposables.TutorialScreen(this.firstArg as Function0<Unit>, this.secondArg as Function0<Unit>, this.modifier as Modifier, this.thirdArg as TutorialViewModel, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            24 -> SheetComposables.ActivityBottomSheet(this.firstArg as Function1<Any?, Unit>, this.secondArg as Function1<Any?, Unit>, this.modifier as Modifier, this.thirdArg as ActivityBottomSheetViewModel, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // All three value slots are nullable here, so a null in firstArg, secondArg or
            // thirdArg reaches DurationBadge without failing the cast.
            25 -> CardComposables.DurationBadge(this.modifier as Modifier, this.firstArg as Int?, this.secondArg as DurationValue?, this.thirdArg as Int?, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // thirdArg is passed before firstArg and secondArg, which matches how the variant 26
            // constructor fills them.
            26 -> UiHelpersKt.SlotLayout(this.modifier as Modifier, this.thirdArg as Function2<UiComposer, Int, Unit>, this.firstArg as Function2<UiComposer, Int, Unit>, this.secondArg as Function2<UiComposer, Int, Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            27 -> ExploreMapKt.SportTitleRow(this.secondArg as SportType, this.thirdArg as String, this.modifier as Modifier, this.firstArg as Function0<Unit>, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            // Any variant other than 0 to 28, including negative values, falls to the else branch
            // below. That branch reads secondArg, firstArg, modifier and thirdArg in that order.
            28 -> SheetComposables.LorreRenActions(this.secondArg as LorreRenSharedViewModel, this.firstArg as Function0<Unit>, this.thirdArg as Function0<Unit>, this.modifier as Modifier, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
            else -> Utils.DownloadBottomSheet(this.secondArg as LorreRenSharedViewModel, this.firstArg as Function0<Unit>, this.modifier as Modifier, this.thirdArg as DownloadBottomSheetViewModel, composer, UiHelpersKt.changedFlags(this.changed or 1), this.defaults)
        }
    }
}
