package androidx.navigation.compose

import androidx.compose.ui.platform.w1_2
import app.content.i0_2
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import app.profile.settings.e0_2
import app.map.search.f0_2
import app.explore.d0_2
import compose.lambdas.p3_2
import compose.lambdas.q3_2

/**
 * Four-argument composable lambda whose body is selected by [caseIndex].
 */
class RouteComposableLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.l_2(4), v70.g_2 {

    /**
     * G always returns the unit value. For caseIndex 2, p2 is a page number and p3 the composer.
     * Every other case forwards p1, p2 and p3 to renderRoute and never reads p4.
     */
    override fun G(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = i70.w_2.a
        when (caseIndex) {
            2 -> {
                // p2 must be a Number here; a null or other type throws at the cast.
                val page = (p2 as Number).toInt()
                val composer = p3 as s0.m_2?
                val item = j70.r_2.Q1(page, first as g80.b_2?) as ue.g_2?
                if (item != null) {
                    val onSelect = second as v70.c_2?
                    val action = third as v70.a_2?
                    val modifier = androidx.compose.foundation.layout.c_2.e(d1.m_2.c)
                    val title = item.f
                    val image = dd.q_2(item.c)
                    tr.c_2.o(title, item.b, image, item.g, item.h, item.e, item.d, f0_2(4, onSelect, item), modifier, 8, null,
                        d0_2.N(composer, 652824512, pe.i_2(action, 0)), null, composer, 905973760, 48, 5120)
                }
                return unit
            }
            else -> {
                renderRoute(p1 as v.r_2?, p2 as s4.l_2?, p3 as s0.m_2?)
                return unit
            }
        }
    }

    /**
     * Called from G for every case except 2. An index other than 0, 1, 3, 4 or 5 takes the else
     * branch.
     */
    fun renderRoute(scope: v.r_2?, entry: s4.l_2?, composer: s0.m_2?) {
        val empty = s0.l_2.a
        val companion = d1.m_2.c
        when (caseIndex) {
            0 -> {
                val inspectionMode: q3_2 = w1_2.a
                // In inspection mode the navigator's back stack is shown instead of the visible entries
                val entries: List<*> = if ((composer as s0.b0_2).m(inspectionMode) as Boolean) {
                    (first as i_2).b().e.a.getValue() as List<*>
                } else {
                    (third as p3_2).getValue() as List<*>
                }
                // Picks the last match, so if the list holds duplicates the latest one renders.
                // With no match, nothing is drawn.
                val current = entries.lastOrNull { entry == it } as s4.l_2?
                if (current != null) {
                    d0_2.i(current, second as a1.d_2?, d0_2.N(composer, -1425390790, i0_2(11, current, scope)), composer, 456)
                }
            }
            1 -> sr.a_2.f(s4.q_2(third as s4.s_2?, 10), first as v70.a_2?, second as v70.a_2?, null, null, composer, 0, 24)
            3 -> {
                val action = first as v70.a_2?
                vt.a_2.m(action, second as v70.f_2?, yz.h_2.q(third as s4.s_2?, composer), null, null, composer, 512, 24)
                // The stored action is rebuilt only when composerImpl.i reports action as changed
                // or the slot still holds the empty marker. Otherwise the earlier instance is
                // reused across calls.
                val composerImpl = composer as s0.b0_2
                composerImpl.d0(-754931967)
                val changed = composerImpl.i(action)
                var remembered = composerImpl.G()
                if (changed || remembered === empty) {
                    remembered = fh.f_2(action, 0)
                    composerImpl.p0(remembered)
                }
                val rememberedAction = remembered as v70.a_2?
                composerImpl.v(false)
                ay.h_2.b(false, rememberedAction, composerImpl, 0, 1)
            }
            4 -> {
                val modifier = androidx.compose.foundation.layout.c_2.d(companion)
                ay.h_2.i(kc.a_2(second as s4.s_2?, third as String?, 5), first as v70.a_2?, modifier, null, composer, 384, 8)
            }
            5 -> {
                val composerImpl = composer as s0.b0_2
                composerImpl.d0(-1750181571)
                val colors = composerImpl.m(jk.f_2.c) as jk.m_2
                composerImpl.v(false)
                val argb = androidx.compose.ui.graphics.a_2.t(colors.d())
                val modifier = androidx.compose.foundation.layout.c_2.d(companion)
                val navController = third as s4.s_2?
                val firstAction = fi.e_2(navController, argb, 1)
                composerImpl.d0(-819952222)
                val onSelect = first as v70.c_2?
                val changed = composerImpl.i(onSelect) or composerImpl.e(argb)
                var remembered = composerImpl.G()
                // The action is rebuilt when either onSelect or argb changes, so a new color
                // always reaches fi.f_2.
                if (changed || remembered === empty) {
                    remembered = fi.f_2(argb, 1, onSelect)
                    composerImpl.p0(remembered)
                }
                val selectAction = remembered as v70.a_2?
                composerImpl.v(false)
                e0_2.r(firstAction, selectAction, ne.l_2(navController, 25), fi.e_2(navController, argb, 2),
                    fi.e_2(navController, argb, 3), fi.e_2(navController, argb, 4), second as v70.a_2?,
                    ne.l_2(navController, 26), modifier, null, composerImpl, 100663296, 512)
            }
            else -> {
                val modifier = androidx.compose.foundation.layout.c_2.d(companion)
                // first must be a two-argument function. It is invoked with the composer and 0,
                // and its result must be a LorreRenSharedViewModel or null.
                val viewModel = (first as v70.e_2).invoke(composer, 0) as LorreRenSharedViewModel?
                val navController = third as s4.s_2?
                ex.a_2.l(viewModel, si.h_2(navController, 11), second as v70.h_2?, si.h_2(navController, 12),
                    si.h_2(navController, 13), si.h_2(navController, 14), si.h_2(navController, 15),
                    si.h_2(navController, 16), s4.q_2(navController, 19), si.h_2(navController, 17),
                    si.h_2(navController, 18), modifier, null, composer, 8, 48, 4096)
            }
        }
    }
}
