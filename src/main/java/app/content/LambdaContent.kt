/*
 * Packs many unrelated two-argument callbacks into one Lambda class, where kind chooses the
 * behaviour and first and second hold the values it captured. invoke handles the non-UI kinds
 * itself, such as feeding pointer changes to a velocity tracker, running a lazy-layout measure
 * block, routing a paging hint by load type and resuming a login continuation. Every other kind is
 * treated as a composable call: p1 becomes the Composer and p2 the change flags. renderContent
 * then emits that kind's UI, from lazy list items and vector groups to dialogs, popups, navigation
 * destinations and a row of animated items.
 */
package app.content

import com.mapbox.maps.EdgeInsets
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.runtime.State
import app.flow5.b4_2

/**
 * Only kind fixes the types of first and second. Each branch casts them, so a value built with the
 * wrong pairing fails with ClassCastException when invoked, not when constructed.
 */
class LambdaContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Reached only from invoke's else branch, so kinds 0, 1, 3, 12, 13, 14, 15 and 19 never get
     * here. Kinds missing from both lists, such as 22, land in this when's else branch.
     */
    fun renderContent(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Nothing to recompose: let the composer skip this group.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The bare Modifier companion, used as the empty start of the modifier chains for kinds 9,
        // 20 and 21.
        val emptyModifier = androidx.compose.ui.Modifier
        when (kind) {
            2 -> {
                val provider = first as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
                val itemProvider = provider.itemProvider.invoke() as androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
                val itemKey = second as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent
                // The index cached in itemKey.index is checked first. With 3 items and a cached 5, it
                // fails the bound and the index is looked up by key.
                var index = itemKey.index
                val itemCount = itemProvider.itemCount
                val key = itemKey.key
                // Re-resolve the index when the cached one no longer points at this key.
                if (index >= itemCount || !kotlin.jvm.internal.Intrinsics.areEqual(itemProvider.getKey(index), key)) {
                    // A -1 from getIndex leaves the cached index unchanged, so on the next pass
                    // the stale index fails the check again and another lookup runs.
                    index = itemProvider.getIndex(key)
                    if (index != -1) {
                        itemKey.index = index
                    }
                }
                val present = index != -1
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // The reusable group brackets both branches, here and for kind 6. Keep every path between
                // them so the calls stay paired.
                composerImpl.startReusableGroup(207, present)
                // changed records whether presence differs from the last composition, and
                // deactivateToEndGroup receives that flag when the item is gone.
                val presenceChanged = composerImpl.changed(present)
                if (present) {
                    // f00.a_2.r receives the resolved index rather than the cached one, together
                    // with the saveable state holder and the key.
                    f00.a_2.r(itemProvider, provider.saveableStateHolder, index, itemKey.key, composer, 0)
                } else {
                    composerImpl.deactivateToEndGroup(presenceChanged)
                }
                composerImpl.endReusableGroup()
                // DisposableEffect is keyed on the item key, so its effect is disposed and
                // restarted whenever this slot renders a different key.
                androidx.compose.runtime.DisposableEffect(key, v.w_2(15, itemKey), composer)
            }
            4 -> {
                val content = first as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
                val placeable = second as androidx.compose.ui.graphics.vector.VectorPainter
                content.invoke(placeable.g.g, placeable.g.h, composer, 0)
            }
            5 -> androidx.compose.ui.graphics.vector.RenderVectorGroup((first as androidx.compose.ui.graphics.vector.VectorNode) as androidx.compose.ui.graphics.vector.VectorGroup, second as Map<Any?, Any?>, composer, 64, 0)
            6 -> {
                // Kind 6 mirrors kind 2's reusable group. Here e.value stands in for item
                // presence, and the content lambda is called in place of item rendering.
                val visible = (first as v1.e0_2).e.value as Boolean
                val content = second as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReusableGroup(207, visible)
                val visibilityChanged = composerImpl.changed(visible)
                if (visible) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.deactivateToEndGroup(visibilityChanged)
                }
                composerImpl.endReusableGroup()
            }
            7 -> np.a_2.A(first as String, second as String, composer)
            8 -> AlertDialog(
                p2.b_2.a,
                y.m_2(15, first as s0.j1_2, second as Array<Any?>),
                null,
                null,
                null,
                null,
                0L,
                0L,
                null,
                composer,
                6,
                508,
            )
            9 -> {
                val popupLayout = first as s2.r_2
                // Alpha is 0 until popupLayout.canCalculatePosition is true, so the popup is laid
                // out and reports its size through onSizeChanged while staying invisible. Once it
                // can be positioned, alpha becomes 1.
                val popupModifier = emptyModifier
                    .semantics(false, s2.b_2.g)
                    .onSizeChanged(
                        s2.i_2(popupLayout, 1),
                    ).alpha(
                    if (popupLayout.canCalculatePosition) 1.0f else 0f,
                )
                val popupContent = androidx.compose.runtime.internal.composableLambda(composer, 606497925, true, s2.c_2(second as State<*>, 2))
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceableGroup(1406149896)
                val measurePolicy = s2.e_2.c
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableUpdate = androidx.compose.ui.layout.modifierMaterializerOf(popupModifier)
                // The check runs before any node call, and invalidApplier aborts composition when
                // the applier is not an Applier.
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                // inserting is true on the first composition of this slot, which creates a
                // ComposeUiNode. On later passes useNode takes the existing node instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // Updater.set writes the measure policy and composition locals only when inserting
                // or when the value differs from the one stored.
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The hash is written when inserting or when rememberedValue() differs from it. An unchanged hash
                // causes no write.
                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                skippableUpdate.invoke(androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composer), composer, 0)
                composerImpl.startReplaceableGroup(2058660585)
                popupContent.invoke(composer, 6)
                // These close, in reverse order of opening, the content group, the node and the
                // two outer replaceable groups. Removing or reordering any call unbalances the
                // composer's groups.
                composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
            }
            10 -> (first as androidx.navigation.compose.DialogNavigator.Destination).content.invoke(second as androidx.navigation.NavBackStackEntry, composer, 8)
            11 -> {
                val backStackEntry = first as androidx.navigation.NavBackStackEntry
                val destination = backStackEntry.destination as androidx.navigation.compose.ComposeNavigator.Destination
                val scope = second as androidx.compose.animation.AnimatedContentScope
                destination.content.invoke(scope, backStackEntry, composer, 72)
            }
            16 -> Icon(first as androidx.compose.ui.graphics.painter.Painter, second as String, null, 0L, composer, 8, 12)
            17 -> cu.a_2.H((first as zd.f_2).a, second as kotlin.jvm.functions.Function1<Any?, Any?>, null, composer, 0, 4)
            18 -> ot.b_2.F(first as kf.w_2, null, second as kotlin.jvm.functions.Function0<Any?>, composer, 0, 2)
            20 -> {
                val items = first as kotlinx.collections.immutable.ImmutableList<*>
                val state = second as gh.g_2
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceableGroup(693286680)
                // Children are measured in start-to-end order and aligned to the top.
                val rowMeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableUpdate = androidx.compose.ui.layout.modifierMaterializerOf(emptyModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                skippableUpdate.invoke(androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composerImpl), composerImpl, 0); composerImpl.startReplaceableGroup(2058660585)
                val rowScope = androidx.compose.foundation.layout.RowScopeInstance
                // The loop sits inside its own replaceable group, so a changing number of items
                // only changes the children of that group.
                composerImpl.startReplaceableGroup(1799983174)
                for (item in items as Iterable<*>) {
                    val entry = item as gh.e_2
                    // Each item is visible when state.a() or its own entry.a is true. With
                    // state.a() false, only entries whose a is true show; with it true, every
                    // entry shows.
                    rowScope.AnimatedVisibility(
                        state.a() || entry.a,
                        null,
                        null,
                        null,
                        null,
                        androidx.compose.runtime.internal.composableLambda(composerImpl, 2096363795, true, v.h_2(8, entry)),
                        composerImpl,
                        1572870,
                        30,
                    )
                }
                // These end, in order, the loop group, the content group, the row node and the
                // -1323940314 group. The next line ends the outermost 693286680 group, which was
                // opened first.
                composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }
            // padding is applied twice: top 12 and bottom 4 first, then the two-argument form adds
            // 16 horizontally and 0 vertically, so the insets stack.
            21 -> m70.h_2.i(
                first as kotlinx.collections.immutable.ImmutableList<*>,
                emptyModifier.padding(top = 12f, bottom = 4f).padding(
                    16f,
                    0.0f,
                ),
                second as kotlin.jvm.functions.Function0<Any?>,
                composer,
                48,
                0,
            )
            else -> {
                val state = first as aj.n0_2
                // state.b picks 0 for the second argument when true and 8 otherwise.
                lx.a_2.c(state.d, if (state.b) 0f else 8f, second as kotlin.jvm.functions.Function0<Any?>, null, composer, 0, 8)
            }
        }
    }

    /**
     * Returns Unit for every kind except 3, which returns the MeasureResult of the measure block.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val v = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                // The change goes to the tracker before consume. The Offset's packed long is
                // stored in the LongRef, so the caller can read it after the callback returns.
                val inSpacing = (p2 as androidx.compose.ui.geometry.Offset).packedValue
                (first as androidx.compose.ui.input.pointer.util.VelocityTracker).addPointerInputChange(v)
                v.consume()
                (second as Ref.LongRef).element = inSpacing
                unit
            }
            1 -> {
                val delta = (p1 as Number).toFloat()
                val v = first as Ref.FloatRef
                val previous = v.element
                // The FloatRef holds a running total: only the increment past the stored value
                // goes through u1_2's a, and the result is added back. Example: stored 10 and p1
                // 14, so a receives 4 and the total becomes 10 plus a(4).
                v.element = (second as u1_2).a(delta - previous) + previous
                unit
            }
            3 -> {
                val rhs = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val lhs = (p2 as androidx.compose.ui.unit.Constraints).value
                // The subcompose scope is wrapped with the item content factory so the measure
                // block in second can compose items. The Constraints arrive packed and are rebuilt
                // from their value before the call.
                val path = androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl(first as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory, rhs)
                (second as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(path, androidx.compose.ui.unit.Constraints(lhs)) as androidx.compose.ui.layout.MeasureResult
            }
            12 -> {
                val v = p1 as u4.g0_2
                val side2 = p2 as u4.g0_2
                // PREPEND hints go to p1, while APPEND and REFRESH both go to p2. A null hint
                // still clears field a but skips the b.d call.
                if (first as androidx.paging.LoadType == androidx.paging.LoadType.PREPEND) {
                    val hint = second as b4_2?
                    v.a = hint
                    if (hint != null) {
                        v.b.d(hint)
                    }
                } else {
                    val hint = second as b4_2?
                    side2.a = hint
                    if (hint != null) {
                        side2.b.d(hint)
                    }
                }
                unit
            }
            13 -> {
                // The two checks are independent: when both arguments are non-null, first runs and
                // the listener is also passed on through S.l.
                val v = p1 as z9.q_2?
                val listener = p2 as fa.f_2?
                if (v != null) {
                    (first as kotlin.jvm.functions.Function0<Any?>).invoke()
                }
                if (listener != null) {
                    (second as x9.h_2).S.l(x9.b_2(listener))
                }
                unit
            }
            14 -> {
                val row = p1 as ab.c_2
                val padding = m00.f_2.g0(first as androidx.compose.foundation.layout.PaddingValues, second as androidx.compose.ui.unit.Density)
                row.f = padding
                // Mapbox EdgeInsets takes top, left, bottom and right, so fields b, a, d and c of
                // padding fill those slots in that order. The same padding object is also kept in
                // row.f.
                val insets = EdgeInsets(padding.b, padding.a, padding.d, padding.c)
                row.g.w = insets
                unit
            }
            15 -> {
                val row = p1 as s4.d0_2
                val loginRoute = p2 as String
                val navController = first as s4.s_2
                val onFinished = second as kotlin.jvm.functions.Function0<Any?>
                // onFinished fills both of the last two parameters of np.a_2.o.
                np.a_2.o(row, loginRoute, navController, onFinished, onFinished)
                unit
            }
            19 -> {
                // Each run resumes the continuation in second, and a continuation accepts only one
                // resume, so this callback must fire at most once per continuation. A null lhs
                // resumes with DISCONNECTED whatever rhs holds.
                val lhs = p1 as z9.p_2?
                val rhs = p2 as fa.f_2?
                if (lhs != null) {
                    val v = second as kotlin.coroutines.Continuation<*>
                    timber.log.Timber.d("Login success: $lhs")
                    v.resumeWith(ao.b_2.E(lhs))
                } else {
                    val v = second as kotlin.coroutines.Continuation<*>
                    timber.log.Timber.d("Login failed: $rhs")
                    v.resumeWith(nf.a_2.DISCONNECTED)
                }
                unit
            }
            else -> {
                // All composable kinds land here; the change flags arrive as a Number and are
                // narrowed to Int.
                renderContent(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                unit
            }
        }
    }
}
