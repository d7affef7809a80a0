package androidx.navigation.compose

import s4.f0_2

/**
 * Recomposition lambda that calls the navigation host composable again
 * with the captured arguments.
 */
class ScreenComposableLambda(
    @JvmField val navController: f0_2?,
    @JvmField val backStackEntry: s4.c0_2?,
    @JvmField val modifier: d1.p_2?,
    @JvmField val contentAlignment: d1.d_2?,
    @JvmField val enterTransition: v70.c_2?,
    @JvmField val exitTransition: v70.c_2?,
    @JvmField val popEnterTransition: v70.c_2?,
    @JvmField val popExitTransition: v70.c_2?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.l_2(2), v70.e_2 {

    /**
     * The changed argument is ignored. The captured changedFlags gets bit 0 set, so 6 becomes 7
     * and 7 stays 7. defaultFlags passes through unchanged.
     */
    fun render(composer: s0.m_2?, changed: Int) {
        val flags = changedFlags
        ao.b_2.j(
            navController,
            backStackEntry,
            modifier,
            contentAlignment,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            composer,
            vt.a_2.d0(flags or 1),
            defaultFlags,
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Number; a null or other type throws at the cast.
        render(p1 as s0.m_2?, (p2 as Number).toInt())
        return i70.w_2.a
    }
}
