/*
 * Captures the arguments of one of four composable calls so the call can be repeated with a new
 * composer. Each public constructor fixes caseIndex and stores its arguments in the shared untyped
 * fields of the private constructor, whose field names fit only the NavHost case. render switches
 * on caseIndex and casts each field back to the type its call expects, and invoke unpacks a
 * composer and an Int for render. Because only these constructors reach the private one, caseIndex
 * is always 0 to 3.
 */
package androidx.navigation.compose

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import androidx.compose.foundation.layout.PaddingValues
import app.profile.settings.e0_2
import androidx.navigation.NavHostController
import app.changeflags.interleaveBits

/**
 * Recomposition lambda that calls one of several composables again,
 * chosen by [caseIndex], with the captured arguments.
 */
class ScreenContentLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val navigator: Any?,
    @JvmField val startDestination: Any?,
    @JvmField val route: Any?,
    @JvmField val contentAlignment: Any?,
    @JvmField val builder: Any?,
    @JvmField val enterTransition: kotlin.Function<*>?,
    @JvmField val exitTransition: kotlin.Function<*>?,
    @JvmField val popEnterTransition: kotlin.Function<*>?,
    @JvmField val popExitTransition: kotlin.Function<*>?,
    @JvmField val modifier: androidx.compose.ui.Modifier?,
    @JvmField val changedState: Int,
    @JvmField val stateChangedState: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Case 2: state, uiState and the three item sets go into navigator, startDestination, route,
     * contentAlignment and builder. The four actions go into the four transition fields in order,
     * and render's branch 2 reads everything back in this constructor's parameter order.
     */
    constructor(
        state: PaddingValues?,
        uiState: hd.c_2?,
        firstAction: kotlin.jvm.functions.Function1<Any?, Any?>?,
        firstItems: kotlinx.collections.immutable.ImmutableSet<*>?,
        secondAction: kotlin.jvm.functions.Function1<Any?, Any?>?,
        secondItems: kotlinx.collections.immutable.ImmutableSet<*>?,
        thirdAction: kotlin.jvm.functions.Function1<Any?, Any?>?,
        thirdItems: kotlinx.collections.immutable.ImmutableSet<*>?,
        fourthAction: kotlin.jvm.functions.Function1<Any?, Any?>?,
        modifier: androidx.compose.ui.Modifier?,
        changed: Int,
        defaults: Int,
    ) : this(2, state, uiState, firstItems, secondItems, thirdItems, firstAction, secondAction, thirdAction,
        fourthAction, modifier, changed, defaults)

    /**
     * Case 0 is the only constructor whose arguments land in fields of matching name.
     */
    constructor(
        navController: NavHostController?,
        startDestination: String?,
        modifier: androidx.compose.ui.Modifier?,
        contentAlignment: androidx.compose.ui.Alignment?,
        route: String?,
        enterTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
        exitTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
        popEnterTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
        popExitTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
        builder: kotlin.jvm.functions.Function1<Any?, Any?>?,
        changed: Int,
        defaults: Int,
    ) : this(0, navController, startDestination, route, contentAlignment, builder, enterTransition, exitTransition,
        popEnterTransition, popExitTransition, modifier, changed, defaults)

    /**
     * Case 3: the first four actions fill navigator through contentAlignment, viewModel goes into
     * builder, and the fifth to eighth actions fill the transition fields. The else branch of
     * render reads them back in this same order.
     */
    constructor(
        firstAction: kotlin.jvm.functions.Function0<Any?>?,
        secondAction: kotlin.jvm.functions.Function0<Any?>?,
        thirdAction: kotlin.jvm.functions.Function0<Any?>?,
        fourthAction: kotlin.jvm.functions.Function0<Any?>?,
        fifthAction: kotlin.jvm.functions.Function0<Any?>?,
        sixthAction: kotlin.jvm.functions.Function0<Any?>?,
        seventhAction: kotlin.jvm.functions.Function0<Any?>?,
        eighthAction: kotlin.jvm.functions.Function0<Any?>?,
        modifier: androidx.compose.ui.Modifier?,
        viewModel: SettingsViewModel?,
        changed: Int,
        defaults: Int,
    ) : this(3, firstAction, secondAction, thirdAction, fourthAction, viewModel, fifthAction, sixthAction,
        seventhAction, eighthAction, modifier, changed, defaults)

    /**
     * Case 1: state goes into navigator, options into startDestination, firstAction into route,
     * secondAction into contentAlignment and fourthAction into builder. The three callbacks go
     * into enterTransition, exitTransition and popEnterTransition, and thirdAction goes into
     * popExitTransition. Moving a parameter to another field requires the matching cast in render
     * to move too, or the cast fails at run time.
     */
    constructor(
        state: wd.x_2?,
        options: wd.e_2?,
        firstAction: kotlin.jvm.functions.Function0<Any?>?,
        firstCallback: kotlin.jvm.functions.Function1<Any?, Any?>?,
        secondCallback: kotlin.jvm.functions.Function1<Any?, Any?>?,
        secondAction: kotlin.jvm.functions.Function0<Any?>?,
        thirdAction: kotlin.jvm.functions.Function0<Any?>?,
        thirdCallback: kotlin.jvm.functions.Function1<Any?, Any?>?,
        fourthAction: kotlin.jvm.functions.Function0<Any?>?,
        modifier: androidx.compose.ui.Modifier?,
        changed: Int,
        defaults: Int,
    ) : this(1, state, options, firstAction, secondAction, fourthAction, firstCallback, secondCallback,
        thirdCallback, thirdAction, modifier, changed, defaults)

    /**
     * Every branch sets the lowest bit of changedState before interleaveBits and passes
     * stateChangedState unchanged. For changedState 4, the value given to interleaveBits is 5.
     */
    fun render(composer: androidx.compose.runtime.Composer?, changed: Int) {
        val flags = changedState
        when (caseIndex) {
            0 -> NavHost(
                navigator as NavHostController?,
                startDestination as String?,
                modifier,
                contentAlignment as androidx.compose.ui.Alignment?,
                route as String?,
                enterTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                exitTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                popEnterTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                popExitTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                builder as kotlin.jvm.functions.Function1<Any?, Any?>?,
                composer,
                interleaveBits(flags or 1),
                stateChangedState,
            )
            // The fields are read in case 1's constructor order. route holds firstAction,
            // enterTransition and exitTransition hold the first two callbacks, and
            // contentAlignment holds secondAction. popExitTransition holds thirdAction,
            // popEnterTransition holds thirdCallback, and builder holds fourthAction.
            1 -> sr.a_2.g(
                navigator as wd.x_2?,
                startDestination as wd.e_2?,
                route as kotlin.jvm.functions.Function0<Any?>?,
                enterTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                exitTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                contentAlignment as kotlin.jvm.functions.Function0<Any?>?,
                popExitTransition as kotlin.jvm.functions.Function0<Any?>?,
                popEnterTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                builder as kotlin.jvm.functions.Function0<Any?>?,
                modifier,
                composer,
                interleaveBits(flags or 1),
                stateChangedState,
            )
            // Case 2 alternates each action with an item set, matching its constructor order:
            // enterTransition with route, exitTransition with contentAlignment, and
            // popEnterTransition with builder, then popExitTransition last.
            2 -> pe.w_2.i(
                navigator as PaddingValues?,
                startDestination as hd.c_2?,
                enterTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                route as kotlinx.collections.immutable.ImmutableSet<*>?,
                exitTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                contentAlignment as kotlinx.collections.immutable.ImmutableSet<*>?,
                popEnterTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                builder as kotlinx.collections.immutable.ImmutableSet<*>?,
                popExitTransition as kotlin.jvm.functions.Function1<Any?, Any?>?,
                modifier,
                composer,
                interleaveBits(flags or 1),
                stateChangedState,
            )
            else -> e0_2.r(
                navigator as kotlin.jvm.functions.Function0<Any?>?,
                startDestination as kotlin.jvm.functions.Function0<Any?>?,
                route as kotlin.jvm.functions.Function0<Any?>?,
                contentAlignment as kotlin.jvm.functions.Function0<Any?>?,
                enterTransition as kotlin.jvm.functions.Function0<Any?>?,
                exitTransition as kotlin.jvm.functions.Function0<Any?>?,
                popEnterTransition as kotlin.jvm.functions.Function0<Any?>?,
                popExitTransition as kotlin.jvm.functions.Function0<Any?>?,
                modifier,
                builder as SettingsViewModel?,
                composer,
                interleaveBits(flags or 1),
                stateChangedState,
            )
        }
    }

    /**
     * p1 must be a Composer or null, and p2 a non-null Number. Any other value throws before
     * render runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as androidx.compose.runtime.Composer?, (p2 as Number).toInt())
        return Unit
    }
}
