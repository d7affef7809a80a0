/*
 * Holds three untyped captured values and a case number, and on each call renders one of several
 * route screens, casting the captured values to whatever that case needs. G dispatches on
 * caseIndex: case 2 renders one list item chosen by a page index, and every other case goes
 * through renderRoute with the animation scope, back-stack entry and composer. Several cases keep
 * a callback in the composer's remembered slot, so the same instance survives recompositions until
 * its inputs change.
 */
package androidx.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import app.content.i0_2
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import app.profile.settings.e0_2
import app.map.search.f0_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Four-argument composable lambda whose body is selected by [caseIndex].
 */
class RouteComposableLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Arguments are read by position, and their meaning depends on caseIndex. For case 2, p2 is
     * the page index and p3 the composer. For every other case, p1, p2 and p3 are the scope, the
     * entry and the composer. Each path returns Unit.
     */
    override fun G(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            2 -> {
                // p2 must be a non-null Number. A fractional value is truncated by toInt, so 2.7
                // selects index 2.
                val page = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer?
                val item = (first as kotlinx.collections.immutable.ImmutableList<*>).getOrNull(page) as ue.g_2?
                if (item != null) {
                    // This point is reached only for an in-range page. getOrNull returns null for
                    // an index below zero or at or past the size, so for a three-item list page 5
                    // renders nothing and still returns Unit.
                    val onSelect = second as kotlin.jvm.functions.Function1<Any?, Any?>?
                    val action = third as kotlin.jvm.functions.Function0<Any?>?
                    val modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    val title = item.f
                    val image = dd.q_2(item.c)
                    // The item's fields are passed together with a selection callback that f0_2
                    // binds to this item, and a full-width modifier. The trailing composable
                    // lambda wraps action under a fixed key, so the composer can match it across
                    // recompositions.
                    tr.c_2.o(title, item.b, image, item.g, item.h, item.e, item.d, f0_2(4, onSelect, item), modifier, 8, null,
                        composableLambda(composer, 652824512, true, pe.i_2(action, 0)), null, composer, 905973760, 48, 5120)
                }
                return unit
            }
            else -> {
                // Any caseIndex other than 2 lands here, including numbers that renderRoute has no
                // branch of its own for, which fall to its else branch.
                renderRoute(p1 as androidx.compose.animation.AnimatedContentScope?, p2 as androidx.navigation.NavBackStackEntry?, p3 as androidx.compose.runtime.Composer?)
                return unit
            }
        }
    }

    /**
     * Cases 0, 1, 3, 4 and 5 have their own branches, and any other number reaches else. empty is
     * the marker the composer returns for a slot that has never been written, and the remember
     * steps below compare against it.
     */
    fun renderRoute(scope: androidx.compose.animation.AnimatedContentScope?, entry: androidx.navigation.NavBackStackEntry?, composer: androidx.compose.runtime.Composer?) {
        val empty = androidx.compose.runtime.Composer.Empty
        val companion = androidx.compose.ui.Modifier
        when (caseIndex) {
            0 -> {
                val inspectionMode: ProvidableCompositionLocal<*> = LocalInspectionMode
                // In inspection mode the navigator's back stack is shown instead of the visible entries
                val entries: List<*> = if ((composer as androidx.compose.runtime.ComposerImpl).consume(inspectionMode) as Boolean) {
                    (first as ComposeNavigator).backStack.getValue() as List<*>
                } else {
                    (third as State<*>).getValue() as List<*>
                }
                // lastOrNull keeps the latest matching entry when the list holds an equal entry
                // more than once. If entry is null or not in the list, nothing is rendered for
                // this route.
                val current = entries.lastOrNull { entry == it } as androidx.navigation.NavBackStackEntry?
                if (current != null) {
                    // The matched entry provides its owners, using the saveable-state holder taken
                    // from second, around content that i0_2 builds from that entry and the
                    // animation scope.
                    current.LocalOwnersProvider(second as androidx.compose.runtime.saveable.SaveableStateHolder?, composableLambda(composer, -1425390790, true, i0_2(11, current, scope)), composer, 456)
                }
            }
            // third must be a NavController or null, and first and second are two actions passed
            // straight through.
            1 -> sr.a_2.f(s4.q_2(third as androidx.navigation.NavController?, 10), first as kotlin.jvm.functions.Function0<Any?>?, second as kotlin.jvm.functions.Function0<Any?>?, null, null, composer, 0, 24)
            3 -> {
                // first is used twice: it is handed to vt.a_2.m, and it is also the key for the
                // remembered callback below.
                val action = first as kotlin.jvm.functions.Function0<Any?>?
                vt.a_2.m(action, second as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>?, yz.h_2.q(third as androidx.navigation.NavController?, composer), null, null, composer, 512, 24)
                // The stored action is rebuilt only when composerImpl.changedInstance reports action as changed
                // or the slot still holds the empty marker. Otherwise the earlier instance is
                // reused across calls.
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceableGroup(-754931967)
                val changed = composerImpl.changedInstance(action)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = fh.f_2(action, 0)
                    composerImpl.updateRememberedValue(remembered)
                }
                val rememberedAction = remembered as kotlin.jvm.functions.Function0<Any?>?
                composerImpl.endReplaceableGroup()
                // BackHandler receives the remembered callback, so recomposing with the same
                // action instance keeps the same callback object.
                androidx.activity.compose.BackHandler(false, rememberedAction, composerImpl, 0, 1)
            }
            // Case 4 casts second to the NavController and third to a String and passes both to
            // kc.a_2. It forwards first as an action, together with a full-size modifier.
            4 -> {
                val modifier = companion.fillMaxSize()
                ay.h_2.i(kc.a_2(second as androidx.navigation.NavController?, third as String?, 5), first as kotlin.jvm.functions.Function0<Any?>?, modifier, null, composer, 384, 8)
            }
            5 -> {
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // The colors are read from the composition local jk.f_2.c inside their own
                // replaceable group, and the value must be a jk.m_2.
                composerImpl.startReplaceableGroup(-1750181571)
                val colors = composerImpl.consume(jk.f_2.c) as jk.m_2
                composerImpl.endReplaceableGroup()
                // This Int is one key of the remember check below and also an argument to every fi
                // builder in this case.
                val argb = colors.d().toArgb()
                val modifier = companion.fillMaxSize()
                val navController = third as androidx.navigation.NavController?
                val firstAction = fi.e_2(navController, argb, 1)
                composerImpl.startReplaceableGroup(-819952222)
                val onSelect = first as kotlin.jvm.functions.Function1<Any?, Any?>?
                val changed = composerImpl.changedInstance(onSelect) or composerImpl.changed(argb)
                var remembered = composerImpl.rememberedValue()
                // The callback is rebuilt when onSelect is a different instance or when argb
                // differs from the last composition. If argb changes from one value to another
                // while onSelect stays the same, changed is still true, so a fresh callback is
                // stored.
                if (changed || remembered === empty) {
                    remembered = fi.f_2(argb, 1, onSelect)
                    composerImpl.updateRememberedValue(remembered)
                }
                val selectAction = remembered as kotlin.jvm.functions.Function0<Any?>?
                composerImpl.endReplaceableGroup()
                // Besides firstAction, fi.e_2 is called with 2, 3 and 4, and ne.l_2 with 25 and
                // 26, all from the same navController. Unlike selectAction, these are created anew
                // on every composition.
                e0_2.r(firstAction, selectAction, ne.l_2(navController, 25), fi.e_2(navController, argb, 2),
                    fi.e_2(navController, argb, 3), fi.e_2(navController, argb, 4), second as kotlin.jvm.functions.Function0<Any?>?,
                    ne.l_2(navController, 26), modifier, null, composerImpl, 100663296, 512)
            }
            else -> {
                // first is invoked on every composition to get the view model. The remaining
                // callbacks are built from navController: si.h_2 supplies those numbered 11 to 18,
                // and s4.q_2 supplies the one numbered 19.
                val modifier = companion.fillMaxSize()
                // first must be a two-argument function. It is invoked with the composer and 0,
                // and its result must be a LorreRenSharedViewModel or null.
                val viewModel = (first as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(composer, 0) as LorreRenSharedViewModel?
                val navController = third as androidx.navigation.NavController?
                ex.a_2.l(viewModel, si.h_2(navController, 11), second as kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?>?, si.h_2(navController, 12),
                    si.h_2(navController, 13), si.h_2(navController, 14), si.h_2(navController, 15),
                    si.h_2(navController, 16), s4.q_2(navController, 19), si.h_2(navController, 17),
                    si.h_2(navController, 18), modifier, null, composer, 8, 48, 4096)
            }
        }
    }
}
