package androidx.navigation.compose

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import app.layout.b1_2
import app.profile.settings.e0_2
import s4.f0_2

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
    @JvmField val enterTransition: i70.c_2?,
    @JvmField val exitTransition: i70.c_2?,
    @JvmField val popEnterTransition: i70.c_2?,
    @JvmField val popExitTransition: i70.c_2?,
    @JvmField val modifier: d1.p_2?,
    @JvmField val changedState: Int,
    @JvmField val stateChangedState: Int,
) : kotlin.jvm.internal.l_2(2), v70.e_2 {

    /**
     * Uses caseIndex 2. Items go into route, contentAlignment and builder, and actions into the
     * transition fields. render case 2 reads them back in this parameter order.
     */
    constructor(
        state: b1_2?,
        uiState: hd.c_2?,
        firstAction: v70.c_2?,
        firstItems: g80.c_2?,
        secondAction: v70.c_2?,
        secondItems: g80.c_2?,
        thirdAction: v70.c_2?,
        thirdItems: g80.c_2?,
        fourthAction: v70.c_2?,
        modifier: d1.p_2?,
        changed: Int,
        defaults: Int,
    ) : this(2, state, uiState, firstItems, secondItems, thirdItems, firstAction, secondAction, thirdAction,
        fourthAction, modifier, changed, defaults)

    /**
     * Uses caseIndex 0. Here each argument lands in the field of the same name.
     */
    constructor(
        navController: f0_2?,
        startDestination: String?,
        modifier: d1.p_2?,
        contentAlignment: d1.d_2?,
        route: String?,
        enterTransition: v70.c_2?,
        exitTransition: v70.c_2?,
        popEnterTransition: v70.c_2?,
        popExitTransition: v70.c_2?,
        builder: v70.c_2?,
        changed: Int,
        defaults: Int,
    ) : this(0, navController, startDestination, route, contentAlignment, builder, enterTransition, exitTransition,
        popEnterTransition, popExitTransition, modifier, changed, defaults)

    /**
     * Uses caseIndex 3. viewModel is stored in builder and the fifth to eighth actions in the
     * transition fields. The else branch of render restores this order.
     */
    constructor(
        firstAction: v70.a_2?,
        secondAction: v70.a_2?,
        thirdAction: v70.a_2?,
        fourthAction: v70.a_2?,
        fifthAction: v70.a_2?,
        sixthAction: v70.a_2?,
        seventhAction: v70.a_2?,
        eighthAction: v70.a_2?,
        modifier: d1.p_2?,
        viewModel: SettingsViewModel?,
        changed: Int,
        defaults: Int,
    ) : this(3, firstAction, secondAction, thirdAction, fourthAction, viewModel, fifthAction, sixthAction,
        seventhAction, eighthAction, modifier, changed, defaults)

    /**
     * Uses caseIndex 1. Actions and callbacks are spread over route, contentAlignment, builder and
     * the transition fields. render case 1 reads them back in this parameter order.
     */
    constructor(
        state: wd.x_2?,
        options: wd.e_2?,
        firstAction: v70.a_2?,
        firstCallback: v70.c_2?,
        secondCallback: v70.c_2?,
        secondAction: v70.a_2?,
        thirdAction: v70.a_2?,
        thirdCallback: v70.c_2?,
        fourthAction: v70.a_2?,
        modifier: d1.p_2?,
        changed: Int,
        defaults: Int,
    ) : this(1, state, options, firstAction, secondAction, fourthAction, firstCallback, secondCallback,
        thirdCallback, thirdAction, modifier, changed, defaults)

    /**
     * The primary constructor is private, so caseIndex is always 0 to 3 and else means 3. The
     * changed argument is ignored; changedState gets bit 0 set (4 becomes 5). If a constructor's
     * slot order changes, its matching branch below must change with it.
     */
    fun render(composer: s0.m_2?, changed: Int) {
        val flags = changedState
        when (caseIndex) {
            0 -> ao.b_2.i(
                navigator as f0_2?,
                startDestination as String?,
                modifier,
                contentAlignment as d1.d_2?,
                route as String?,
                enterTransition as v70.c_2?,
                exitTransition as v70.c_2?,
                popEnterTransition as v70.c_2?,
                popExitTransition as v70.c_2?,
                builder as v70.c_2?,
                composer,
                vt.a_2.d0(flags or 1),
                stateChangedState,
            )
            1 -> sr.a_2.g(
                navigator as wd.x_2?,
                startDestination as wd.e_2?,
                route as v70.a_2?,
                enterTransition as v70.c_2?,
                exitTransition as v70.c_2?,
                contentAlignment as v70.a_2?,
                popExitTransition as v70.a_2?,
                popEnterTransition as v70.c_2?,
                builder as v70.a_2?,
                modifier,
                composer,
                vt.a_2.d0(flags or 1),
                stateChangedState,
            )
            2 -> pe.w_2.i(
                navigator as b1_2?,
                startDestination as hd.c_2?,
                enterTransition as v70.c_2?,
                route as g80.c_2?,
                exitTransition as v70.c_2?,
                contentAlignment as g80.c_2?,
                popEnterTransition as v70.c_2?,
                builder as g80.c_2?,
                popExitTransition as v70.c_2?,
                modifier,
                composer,
                vt.a_2.d0(flags or 1),
                stateChangedState,
            )
            else -> e0_2.r(
                navigator as v70.a_2?,
                startDestination as v70.a_2?,
                route as v70.a_2?,
                contentAlignment as v70.a_2?,
                enterTransition as v70.a_2?,
                exitTransition as v70.a_2?,
                popEnterTransition as v70.a_2?,
                popExitTransition as v70.a_2?,
                modifier,
                builder as SettingsViewModel?,
                composer,
                vt.a_2.d0(flags or 1),
                stateChangedState,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Number; a null or other type throws at the cast.
        render(p1 as s0.m_2?, (p2 as Number).toInt())
        return i70.w_2.a
    }
}
