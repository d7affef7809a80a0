/*
 * Runs one of many small callbacks in a single class, choosing the behaviour by the kind number
 * fixed at construction and using captured as that kind's only stored input. Callers go through
 * the two-argument invoke. Kinds 4, 10, 13, 15, 16, 18 through 23, 25 and 26 forward to the
 * composable invoke(Composer, Int), which renders the UI for the same kind. Kinds 0 and 1 compute
 * layout offsets through computeOffset, and the remaining kinds merge snapshot notifications, fold
 * modifiers, update paging hints, resume continuations, swap map style images or pass results to
 * view models. Both kind and captured are read-only vals, so an instance does the same job on
 * every call.
 */
package app.layout

import android.graphics.Bitmap
import android.location.Location
import android.speech.tts.TextToSpeech
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.dp
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel
import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel
import com.torrodex.quechuafinder.R
import com.google.gson.JsonObject
import com.mapbox.bindgen.Expected
import com.mapbox.maps.Style
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import kotlinx.coroutines.CancellableContinuation
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.paging.ViewportHint
import androidx.paging.shouldPrioritizeOver

@Suppress("UNCHECKED_CAST")
class ComposeLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Renders the UI for a composable kind, with changed carrying the Compose change bits for this
     * call. Each branch first runs the skip test and then casts captured to the type that kind
     * needs. Kind 26 and any kind without its own branch fall into else, which treats captured as
     * a route reviews view model.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Slot values read through rememberedValue() are compared to this by identity, to tell a slot that was
        // never filled from one holding a cached value.
        val empty = androidx.compose.runtime.Composer.Empty
        // Passed as the second argument when kinds 10 and 20 build their measure policy.
        val start = d1.a_2.m
        val zero: Int = 0
        val modifier = Modifier
        // Every branch casts composer to ComposerImpl to read its skipping flag or to open groups
        // directly, so another Composer implementation fails the cast.
        when (kind) {
            4 -> {
                // nothing changed and the composer may skip this group
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        // Keeps what the last composition emitted and returns before any group of
                        // this branch is opened.
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (captured as androidx.compose.ui.platform.AbstractComposeView).Content(composer, 8)
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The same 16 dp is used for start, end and bottom; only the top padding is 12 dp.
                val horizontal = 16f
                val padding = modifier.padding(horizontal.dp, 12.dp, horizontal.dp, horizontal.dp)
                val banner = captured as gb.d_2
                val impl = composer as androidx.compose.runtime.ComposerImpl
                // The group keys are fixed numbers so that the composer can line up this layout
                // node and its slots with the same node on later recompositions.
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = e0.a0_2.a(e0.l_2.c, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.modifierMaterializerOf(padding)
                // invalidApplier is reached only when the applier is not an Applier, and that
                // check runs before any node is created or reused.
                if (impl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                }
                impl.startReusableNode()
                // inserting chooses between building a new node with the constructor and reusing the
                // current one through useNode().
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                // The measure policy and the resolved composition locals are written into the node
                // that was just created or reused.
                p00.a_2.G(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                p00.a_2.G(impl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // On a recomposition with the same compound key hash the comparison fails and the
                // call below is skipped. While inserting, it always runs.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    q6.a_2.w(keyHash, impl, keyHash, setKeyHash)
                }
                a0.t_2.y(impl, materializer, impl, zero, 2058660585)
                // A null title emits no Text, but its replaceable group is still opened and
                // closed, so the slot layout matches the non-null case.
                val title = banner.textTitleBannerJoinNavigation
                impl.startReplaceableGroup(828246133)
                if (title != null) {
                    impl.startReplaceableGroup(1711981310)
                    // The typography is read from a composition local inside its own group. Style
                    // d is used for the title and style l for the message below.
                    val typography = impl.consume(jk.l_2.b) as jk.q_2
                    impl.endReplaceableGroup()
                    val titleStyle = typography.d
                    Text(title, null, androidx.compose.ui.graphics.Color.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        impl, 384, 0, 65530)
                }
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(-1698989231)
                val message = banner.textMessageBannerJoinNavigation
                if (message != null) {
                    impl.startReplaceableGroup(1711981310)
                    val typography = impl.consume(jk.l_2.b) as jk.q_2
                    impl.endReplaceableGroup()
                    val messageStyle = typography.l
                    Text(message, null, androidx.compose.ui.graphics.Color.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
                        impl, 384, 0, 65530)
                }
                q6.a_2.z(impl, false, false, true, false)
                impl.endReplaceableGroup()
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Kind 13 has no layout of its own and only passes the captured navigation
                // controller on.
                ic.a_2.a(captured as androidx.navigation.NavHostController, null, composer, 8, 2)
            }
            15 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val actions = captured as qe.a_2
                val impl = composer as androidx.compose.runtime.ComposerImpl
                impl.startReplaceableGroup(1855712372)
                // Each callback is remembered under its own group key and rebuilt only when
                // actions changes or the slot is still empty, so recompositions with the same
                // actions hand the same function objects to pe.w_2.h.
                val firstChanged = impl.changed(actions)
                var firstReference = impl.rememberedValue()
                if (firstChanged || firstReference === empty) {
                    // The two remembered values differ only by their first argument: 2 here and 3
                    // for the second callback.
                    firstReference = pe.t_2(2, actions)
                    impl.updateRememberedValue(firstReference)
                }
                val firstFunction = firstReference as KFunction<*>
                impl.endReplaceableGroup()
                val onFirst = firstFunction as Function0<Unit>
                impl.startReplaceableGroup(1855712429)
                val secondChanged = impl.changed(actions)
                var secondReference = impl.rememberedValue()
                if (secondChanged || secondReference === empty) {
                    secondReference = pe.t_2(3, actions)
                    impl.updateRememberedValue(secondReference)
                }
                val secondFunction = secondReference as KFunction<*>
                impl.endReplaceableGroup()
                pe.w_2.h(0, 4, impl, null, onFirst, secondFunction as Function0<Unit>)
            }
            16 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The ordinal of the captured enum picks what is drawn: 0 shows the download icon,
                // 1 the favourite icon, and any other value opens and closes an empty group, so
                // nothing is drawn.
                val ordinal = (captured as ze.c_2).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        val impl = composer as androidx.compose.runtime.ComposerImpl
                        // Even an empty group takes its own slot, so switching between ordinals
                        // does not shift the slots of the other branches.
                        impl.startReplaceableGroup(377655704)
                        impl.endReplaceableGroup()
                    } else {
                        val impl = composer as androidx.compose.runtime.ComposerImpl
                        impl.startReplaceableGroup(377655403)
                        val icon = gj.d_2.s()
                        val size = modifier.size(20.dp)
                        val description = ks.c_2.getStringResource(R.string.favorite_favorite_button_a11y, impl)
                        impl.startReplaceableGroup(-1750181571)
                        val colors = impl.consume(jk.f_2.c) as jk.m_2
                        impl.endReplaceableGroup()
                        // Both icons use a 20 dp size modifier and the same colour from the local.
                        // Only the icon and its accessibility string differ between ordinals 0 and
                        // 1.
                        Icon(icon, description, size, colors.i(), impl, 384, 0)
                        impl.endReplaceableGroup()
                    }
                } else {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    impl.startReplaceableGroup(377655068)
                    val icon = ak.h_2.getDownloadIcon()
                    val size = modifier.size(20.dp)
                    val description = ks.c_2.getStringResource(R.string.favorite_download_button_a11y, impl)
                    impl.startReplaceableGroup(-1750181571)
                    val colors = impl.consume(jk.f_2.c) as jk.m_2
                    impl.endReplaceableGroup()
                    Icon(icon, description, size, colors.i(), impl, 384, 0)
                    impl.endReplaceableGroup()
                }
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // When the captured object's text resource is null nothing is emitted. Otherwise
                // the number is narrowed with toInt() and resolved as a string resource before it
                // is passed on.
                val textResource = (captured as gh.c_2).a().b
                if (textResource != null) {
                    f00.c_2.t(ks.c_2.getStringResource(textResource.toInt(), composer), null, composer, 0, 2)
                }
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Padding comes before the height, so the 4 dp height applies inside the 16 dp
                // padding and the element takes 4 + 2 × 16 = 36 dp vertically across the full
                // width.
                val paddedModifier = (
                    (
                        androidx.compose.foundation.layout.a_2.y(modifier).fillMaxWidth()
                        .padding(16.dp)
                    ).height(4.dp)
                )
                val impl = composer as androidx.compose.runtime.ComposerImpl
                impl.startReplaceableGroup(1531555835)
                val pager = captured as uh.r_2
                // As in kind 15, both callbacks are remembered and rebuilt only when the captured
                // pager changes. They differ only by the second argument, 0 or 1.
                val firstChanged = impl.changed(pager)
                var firstAction = impl.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    firstAction = uh.f_2(pager, 0)
                    impl.updateRememberedValue(firstAction)
                }
                val onFirst = firstAction as Function0<Unit>
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(1531555890)
                val secondChanged = impl.changed(pager)
                var secondAction = impl.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = uh.f_2(pager, 1)
                    impl.updateRememberedValue(secondAction)
                }
                val onSecond = secondAction as Function0<Unit>
                impl.endReplaceableGroup()
                m70.h_2.g(3, onFirst, paddedModifier, 0L, 0L, 0.0f, onSecond, impl, 6, 56)
            }
            20 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val card = captured as ji.a_2
                val impl = composer as androidx.compose.runtime.ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = e0.a0_2.a(e0.l_2.c, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                if (impl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                p00.a_2.G(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                p00.a_2.G(impl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    q6.a_2.w(keyHash, impl, keyHash, setKeyHash)
                }
                a0.t_2.y(impl, materializer, impl, zero, 2058660585)
                val text = card.e
                impl.startReplaceableGroup(-1750181571)
                val localColors = jk.f_2.c
                val colors = impl.consume(localColors) as jk.m_2
                impl.endReplaceableGroup()
                // The same theme colour is read twice, each time in its own group, and wrapped in
                // two ColorPainter objects. Both painters go to g6.r_2.b with a 1.8 aspect-ratio
                // modifier, so a box 180 dp wide is 100 dp high.
                val firstColor = colors.f()
                val firstPaint = androidx.compose.ui.graphics.painter.ColorPainter(firstColor)
                impl.startReplaceableGroup(-1750181571)
                val colorsAgain = impl.consume(localColors) as jk.m_2
                impl.endReplaceableGroup()
                val secondColor = colorsAgain.f()
                val secondPaint = androidx.compose.ui.graphics.painter.ColorPainter(secondColor)
                g6.r_2.b(text, modifier.aspectRatio(1.8f), firstPaint, secondPaint, impl, 37296, 15328)
                tr.c_2.w(card, null, impl, 8, 2)
                q6.a_2.z(impl, false, true, false, false)
            }
            21 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The title string is resolved here and passed on together with a tracked
                // composable lambda, built under key 171844851, that wraps the captured account
                // view model.
                val title = ks.c_2.getStringResource(R.string.profile_settings_myAccount_title, composer)
                val model = captured as DecathlonAccountViewModel
                wc.h_2.a(null, title, null, androidx.compose.runtime.internal.composableLambda(composer, 171844851, true, hi.h_2(model, 0)), null, 0.0f, composer, 3072, 53)
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val model = captured as SettingsViewModel
                // Kinds 22 and 23 only wrap the captured view model into callbacks and pass them
                // on. In kind 23 the two callbacks differ only by their first argument, 0 and 1.
                m80.e0_2.J(0, 1, composer, null, mi.l_2(0, model))
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val model = captured as NorleRaViewModel
                re.d0_2.y(0, 4, composer, null, si.m_2(0, model), si.m_2(1, model))
            }
            25 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = captured as dj.k_2
                // Kind 25 passes two fields of the captured item on and supplies no modifier.
                ao.b_2.e(item.c, item.d, null, composer, 0, 4)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val model = captured as RouteReviewsViewModel
                // The last argument wraps the captured model together with the name and JVM
                // signature of onBackClicked. It is built anew on every run of this branch rather
                // than remembered.
                f00.c_2.l(0, 1, composer, null,
                    mj.e_2(0, model, RouteReviewsViewModel::class.java, "onBackClicked", "onBackClicked()V", 0))
            }
        }
    }

    /**
     * Returns a packed offset for kinds 0 and 1. Kind 0 hands the whole packed size to the
     * captured alignment. Any other kind passes only the width to the horizontal alignment and
     * gives the result, together with 0, to sr.a_2.o. For example, a 300 × 200 size is packed as
     * 300 shl 32 or 200, and the shift gives back 300.
     */
    fun computeOffset(size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Long = when (kind) {
        0 -> ((captured as androidx.compose.ui.Alignment) as d1.g_2).a(0L, size, layoutDirection)
        // only the width (upper 32 bits) is aligned horizontally
        else -> sr.a_2.o(((captured as d1.b_2) as d1.e_2).a(0, (size shr 32).toInt(), layoutDirection), 0)
    }

    /**
     * Entry point for every kind, where p1 and p2 are cast according to the kind. Composable kinds
     * expect a Composer and a Number that holds the changed bits, and the other kinds expect the
     * types their branch casts to.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 17 writes userId. It stays null when the session or its user is missing.
        var userId: String? = null
        return when (kind) {
            // Kinds 0 and 1 share this path, and computeOffset picks the alignment by kind.
            0 -> androidx.compose.ui.unit.IntOffset(computeOffset((p1 as androidx.compose.ui.unit.IntSize).packedValue, p2 as androidx.compose.ui.unit.LayoutDirection))
            1 -> androidx.compose.ui.unit.IntOffset(computeOffset((p1 as androidx.compose.ui.unit.IntSize).packedValue, p2 as androidx.compose.ui.unit.LayoutDirection))
            2 -> {
                val applied = p1 as Set<*>
                val observer = captured as androidx.compose.runtime.snapshots.SnapshotStateObserver
                // The pending changes are updated without a lock: the current value is read,
                // merged with the applied set and written with compareAndSet. The inner loop
                // retries only while the reference still holds old. Once another thread replaces
                // it, the outer loop rebuilds the merge from a fresh read.
                while (true) {
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    // merge the applied set into the pending changes
                    val updated: Collection<*> = if (old == null) {
                        // With nothing pending, the applied set is stored as it is. A single
                        // pending set becomes the two-element list [old, applied], and a pending
                        // list of n sets grows to n + 1.
                        applied
                    } else if (old is Set<*>) {
                        listOf(old, applied) as Collection<*>
                    } else if (old !is List<*>) {
                        s0.c0_2.i("Unexpected notification")
                    } else {
                        old + listOf(applied)
                    }
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // b1.a0_2.a is consulted only after a successful swap. When it returns
                            // true, a task built around the observer is handed to
                            // onChangedExecutor.
                            if (b1.a0_2.a(observer)) {
                                val task = w.k0_2(10, observer)
                                observer.onChangedExecutor.invoke(task)
                            }
                            // Returns Unit from invoke as soon as the swap succeeds.
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                Unit
            }
            3 -> {
                // Fold step. A d1.j_2 element holds a composable factory. The factory is run on
                // the empty Modifier with the captured composer, and its result goes through
                // Composer.materialize before it is chained onto acc. Other elements are chained unchanged.
                val acc = p1 as Modifier
                // The element is held as a Modifier so that a materialized result can replace it.
                var element: Modifier = p2 as Modifier.Element
                if (element is d1.j_2) {
                    val factory = element.d as Function3<Modifier, Composer, Int, Modifier>
                    val composer = captured as Composer
                    element = composer.materialize(factory(Modifier, composer, 0))
                }
                // Each element is appended after acc, so the elements keep their order in the
                // folded chain.
                acc.then(element)
            }
            4 -> {
                // Composable kinds unwrap p2 through Number because the changed bits arrive boxed
                // as Any?.
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            5 -> {
                val platformTextInput = p2 as j2.u_2
                val view = captured as AndroidComposeView
                // The captured view and the platform text input in p2 build the text input object,
                // which is passed to both j2 calls. p1 is not read.
                val textInput = j2.i0_2(view, platformTextInput)
                j2.a_2(j2.f0_2(textInput), textInput)
            }
            6 -> {
                // For example, a hint accepted for PREPEND but not for APPEND updates only
                // prependHint and leaves appendHint as it was.
                val prependHint = p1 as u4.g0_2
                val appendHint = p2 as u4.g0_2
                val hint = captured as ViewportHint
                // Each hint is replaced and re-sent only when shouldPrioritizeOver accepts it for that load
                // direction. Prepend and append are decided on their own.
                if (hint.shouldPrioritizeOver(prependHint.a, androidx.paging.LoadType.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.d(hint)
                }
                if (hint.shouldPrioritizeOver(appendHint.a, androidx.paging.LoadType.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.d(hint)
                }
                Unit
            }
            7 -> {
                // Bridges a result/error callback pair to a suspended coroutine. A non-null result
                // resumes it with the value, a non-null error resumes it with that exception, and
                // when both are null the continuation is left suspended.
                val result = p1 as z9.p_2?
                val error = p2 as fa.f_2?
                if (result != null) {
                    (captured as CancellableContinuation<Any?>).resume(result)
                }
                if (error != null) {
                    (captured as CancellableContinuation<Any?>).resumeWithException(error)
                }
                Unit
            }
            8 -> {
                val state = p1 as va.p_2
                // Stores the captured value into the state given as p1; p2 is ignored.
                state.b = captured as va.f_2
                Unit
            }
            9 -> {
                val state = p1 as ra.g_2
                val bitmap = captured as Bitmap?
                val style: Style? = state.a.getStyle()
                // When there is no style, nothing changes. Otherwise the image under state.m is
                // removed first and added again only for a non-null bitmap, so a null captured
                // bitmap just clears it.
                if (style != null) {
                    val imageId = state.m
                    style.removeStyleImage(imageId)
                    if (bitmap != null) {
                        style.addImage(imageId, bitmap)
                    }
                }
                Unit
            }
            10 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            11 -> {
                val source = p1 as ab.c_2
                // Kind 11 hands the source from p1 and the captured value to ab.c_2.g, and p2 is
                // ignored.
                ab.c_2.g(source, captured as eb.a_2)
                Unit
            }
            12 -> {
                val source = p1 as ab.c_2
                val location = captured as Location?
                if (location != null) {
                    val viewport = source.g
                    viewport.k = location
                    viewport.b()
                    val updateObserver = source.h
                    viewport.C.add(updateObserver)
                    updateObserver.a(viewport.B)
                }
                Unit
            }
            13 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            14 -> {
                val json = p2 as JsonObject?
                if (json != null) {
                    val onRoute = captured as Function1<String, Any?>
                    // The ROUTE_ID string is handed to the captured callback, and a null object
                    // calls nothing. A missing ROUTE_ID makes get return null and the asString
                    // call throw, so the JSON must carry that key.
                    val routeId: String = json.get("ROUTE_ID").asString
                    onRoute.invoke(routeId)
                }
                Unit
            }
            15 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            16 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            17 -> {
                val session = p1 as z9.q_2?
                val error = p2 as fa.f_2?
                if (error != null) {
                    // An error is only logged. The continuation is resumed in every case: with the
                    // user id when both session and user are present, and with null otherwise.
                    ta0.d_2.a.c("Failed to get Current UserID: $error")
                }
                val continuation = captured as Continuation<String?>
                if (session != null) {
                    val user = session.e
                    if (user != null) {
                        userId = user.a
                    }
                }
                continuation.resume(userId)
                Unit
            }
            18 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            19 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            20 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            21 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            22 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            23 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            24 -> {
                val lorreRenResult = p1 as wi.j_2
                val downloadState = p2 as qf.l_2
                val model = captured as LorreRenViewModel
                // Route fields from the result in p1 are passed to model.T together with model.W,
                // with details.a placed before details.b.
                val target = model.T
                val source = model.W
                val routeId = lorreRenResult.a
                val routeName = lorreRenResult.c
                val details = lorreRenResult.l
                val detailsSecond = details.b
                val detailsFirst = details.a
                val extra = lorreRenResult.f
                // The display type follows a fixed precedence. A download state of DONE gives
                // DOWNLOAD even for a favourite route. Otherwise i == true gives FAVORITE, and
                // false or null gives DEFAULT.
                val displayType = if (downloadState == qf.l_2.DONE) {
                    yi.d_2.DOWNLOAD
                } else {
                    if (lorreRenResult.i == true) yi.d_2.FAVORITE else yi.d_2.DEFAULT
                }
                target.O(source, routeId, routeName, detailsFirst, detailsSecond, extra, displayType)
                Unit
            }
            25 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            26 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            27 -> {
                val continuation = p1 as Continuation<*>
                val expected = p2 as Expected<Any?, Any?>
                val owner = captured as t20.h_2
                // Both fold callbacks receive the continuation, so either outcome of the Expected
                // can resume it; only the first callback also gets the owner.
                expected.fold(androidx.fragment.app.f_2(24, owner, continuation), yy.e_2(14, continuation))
                Unit
            }
            else -> {
                // Kinds 28 and above, and any negative kind, land here. p1 must be a TextToSpeech,
                // and p2 is ignored.
                val speech = p1 as TextToSpeech
                speech.setAudioAttributes((captured as q50.y_2).f(r50.a_2.TextToSpeech))
                Unit
            }
        }
    }
}
