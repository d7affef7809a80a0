/*
 * Renders one of several composable bodies from six untyped slots and an integer kind, entered
 * through the three-argument u method, which unpacks the receiver scope, the composer and the
 * change flags. Kind 1 draws a Box with an optional top-start control, a compass icon at the top
 * end and an optional bottom-center panel. Kind 2 hands every slot to a map-content call, and kind
 * 0 and every other value go to renderItem. renderItem switches again: kind 0 shows a title header
 * for a lazy list item, and any other kind, negative ones included, lays out a route in a Column.
 * The same field holds a different type in each kind, so the kind and the slot contents must be
 * chosen together when an instance is built.
 */
package app.completion2

import app.lorreren.LorreRenLoadedState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import com.torrodex.quechuafinder.R
import app.route.model.LorreRen

/**
 * Each field is cast at its use to the type its kind expects. For example, `scope` is read as a
 * CoroutineScope in kind 0, as the onOpenMap Function0 in the route branch, as onDismiss in kind 1
 * and as a Function1 in kind 2. A slot holding a value of another type fails with
 * ClassCastException only when that branch runs.
 */
class ContributionItemLambda(
    @JvmField val item: Any?,
    @JvmField val data: Any?,
    @JvmField val onClick: kotlin.jvm.functions.Function1?,
    @JvmField val scope: Any?,
    @JvmField val state: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda(3), kotlin.jvm.functions.Function3 {

    /**
     * Always builds a kind-2 instance, and the arguments shift by slot: mapModel goes to item,
     * onClick to data, onSelect to the onClick field, onDismiss to scope, onMove to state and
     * onRender to callbacks. The kind-2 branch of u therefore passes them on as mapModel,
     * onSelect, onClick, onDismiss, onMove, onRender, with the first two callbacks in the opposite
     * order to this parameter list.
     */
    constructor(
        mapModel: ne.k0_2?,
        onClick: kotlin.jvm.functions.Function1?,
        onSelect: kotlin.jvm.functions.Function1?,
        onDismiss: kotlin.jvm.functions.Function1?,
        onMove: kotlin.jvm.functions.Function2?,
        onRender: kotlin.jvm.functions.Function2?,
    ) : this(mapModel, onClick, onSelect, onDismiss, onMove, onRender, 2)

    /**
     * Called from u for kind 0 and for any kind other than 1 and 2, with the LazyItemScope
     * receiver, the composer and the change flags. The scope parameter is only null-checked and is
     * not read further. It shadows the `scope` field, which is why both branches read that field
     * as this.scope.
     */
    fun renderItem(scope: LazyItemScope?, composer: androidx.compose.runtime.Composer?, slotId: Int) {
        val companion = androidx.compose.ui.Modifier.Companion
        when (kind) {
            0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$item")
                // When slotId masked with 0x51 equals 16 (for example slotId 16 or 17) and
                // composerImpl.skipping holds, skipToGroupEnd() is called and nothing else is emitted.
                if ((slotId and 0x51) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // The header sits 12 below the previous list item, and the modifier starts from
                // Modifier.Companion, so no caller modifier is chained in.
                val modifier = companion.padding(top = 12f)

                // `item` must be a non-null CompletionFields. A missing title falls back to an
                // empty string below, while the second string comes straight from the
                // CompletionUiState title.
                val title = (item as CompletionFields).title

                // `data` must be a CompletionUiState. The ScrollToItemAction gets this lambda's
                // `scope` and `state` fields, cast to kotlinx.coroutines.CoroutineScope and androidx.compose.foundation.lazy.LazyListState.
                sr.a_2.N(
                    title ?: "",
                    (data as CompletionUiState).completionData.title,
                    onClick,
                    ScrollToItemAction(this.scope as kotlinx.coroutines.CoroutineScope?, state as androidx.compose.foundation.lazy.LazyListState?, 3, 0),
                    b4.w_2(15, callbacks as g1.e_2?),
                    modifier,
                    composer,
                    0x30000,
                    0,
                )
            }
            else -> {
                // Same early-return rule as kind 0: mask 0x51, compare with 16, then skipping.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$item")
                if ((slotId and 0x51) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // In the route branch the Column leaves 40 at its bottom and spaces its children 8
                // apart, through the spacedBy arrangement handed to columnMeasurePolicy.
                val modifier = companion.padding(bottom = 40f)
                val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8f)
                // Here the slots are reinterpreted: item is the LorreRen, data the connection
                // state, scope the map callback, state the loaded state and callbacks the reviews
                // callback. Of these slots only item is cast to a non-null type, so only a null
                // route fails at once; the others may stay null until something dereferences them.
                val route = item as LorreRen
                val connectionState = data as pc.a_2?
                val onOpenMap = this.scope as kotlin.jvm.functions.Function0?
                val loadedState = state as LorreRenLoadedState?
                val onReviewsClick = callbacks as kotlin.jvm.functions.Function0?
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl

                // Inlined Column: emits the layout node and its content group
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.Start, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                // If composerImpl.applier is not an Applier, this branch always ends in a
                // NullPointerException and no node is emitted.
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // inserting selects the path: createNode(nodeConstructor) when set, useNode() otherwise. Exactly one of
                // them runs before the Updater set calls below.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and the composition locals are written through Updater.set on
                // every pass, and set applies a value only while inserting or when it differs from
                // the remembered one.
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // q6.a_2.w runs when inserting is set, or when rememberedValue() no longer matches compositeKeyHash.
                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                w8.c_2.B(0, materializer, androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composerImpl), composerImpl, 2058660585)

                // The header also receives reviewsStats, so it sees the same value that later
                // chooses between the placeholder and the reviews block.
                ay.h_2.d(
                    route.title,
                    companion.fillMaxWidth(),
                    route.createdBy,
                    route.highlight,
                    route.reviewsStats,
                    route.authorAvatarUrl,
                    composerImpl,
                    48,
                    0,
                )
                // The third argument is true only when the connection state equals ONLINE. A null
                // `data` or any other value passes false.
                yz.h_2.h(
                    companion.fillMaxWidth(),
                    route.description,
                    connectionState == pc.a_2.ONLINE,
                    onClick,
                    composerImpl,
                    6,
                    0,
                )
                val metricsModifier = companion.fillMaxWidth()
                // The metrics fields are passed in the order a, category, b, e, c, d, with
                // onOpenMap, taken from the `scope` slot, as the callback.
                val metrics = route.metrics
                kotlin.jvm.internal.k_2.l(
                    metrics.a,
                    route.category,
                    metrics.b,
                    metrics.e,
                    metrics.c,
                    metrics.d,
                    metricsModifier,
                    onOpenMap,
                    composerImpl,
                    1835008,
                    0,
                )
                // Each startReplaceableGroup in this body is followed by an endReplaceableGroup before its branch ends. Adding a
                // startReplaceableGroup without its endReplaceableGroup, or the other way round, breaks that pairing.
                composerImpl.startReplaceableGroup(674804653)
                // Wrapping the optional warning in its own replaceable group keeps the slots of
                // the siblings that follow at the same position, whether or not the warning is
                // emitted.
                val warning = route.warning
                if (warning != null) {
                    ex.a_2.i(warning, companion.fillMaxWidth(), composerImpl, 48, 0)
                }
                composerImpl.endReplaceableGroup()
                val rectangleShape = androidx.compose.ui.graphics.RectangleShape
                // Each branch opens its own startReplaceableGroup key (674805006 or 674805578). If reviewsStats is
                // present while `state` is null, `loadedState!!` throws.
                if (route.reviewsStats == null) {
                    composerImpl.startReplaceableGroup(674805006)
                    // With no review stats, cu.a_2.N gets a full-width modifier with a
                    // rectangle-shaped background, padded 16 horizontally and 24 vertically. The
                    // reviews branch below uses the same shape and padding.
                    cu.a_2.N(
                        companion.background(aj.l0_2.b(composerImpl), rectangleShape)
                            .padding(
                                16f,
                                24f,
                            )
                            .fillMaxWidth(),
                        composerImpl,
                        0,
                        0,
                    )
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(674805578)
                    // The theme is read inside its own startReplaceableGroup/endReplaceableGroup pair, before the modifier is
                    // built.
                    composerImpl.startReplaceableGroup(-1750181571)
                    val theme = composerImpl.consume(jk.f_2.c) as jk.m_2
                    composerImpl.endReplaceableGroup()
                    val reviewsModifier = companion.background(theme.d(), rectangleShape)
                        .padding(
                            16f,
                            24f,
                        )
                        .fillMaxWidth()
                    // onReviewsClick comes from the `callbacks` slot and may be null. reviewCount
                    // is passed alongside reviewsStats unchanged.
                    ix.a_2.k(
                        route.reviewsStats,
                        route.reviewCount,
                        loadedState!!.reviewsState,
                        reviewsModifier,
                        onReviewsClick,
                        composerImpl,
                        64,
                        0,
                    )
                    composerImpl.endReplaceableGroup()
                }
                composerImpl.startReplaceableGroup(2143452485)
                // The access block appears when at least one end is known. Both values are passed,
                // so the callee receives null for a missing end.
                if (route.startAccess != null || route.endAccess != null) {
                    val accessModifier = companion.fillMaxWidth()
                    p00.a_2.f(route.startAccess, route.endAccess, accessModifier, composerImpl, 384, 0)
                }
                q6.a_2.z(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
            }
        }
    }

    /**
     * Kind 0 and kinds above 2 go to renderItem, 1 builds the compass Box and 2 forwards to
     * m80.e0_2.D. Every path returns kotlin.Unit.INSTANCE.
     */
    override fun u(first: Any?, second: Any?, third: Any?): Any? {
        val unit = kotlin.Unit.INSTANCE
        when (kind) {
            0 -> {
                renderItem(first as LazyItemScope?, second as androidx.compose.runtime.Composer?, (third as Number).toInt())
                return unit
            }
            1 -> {
                // In kind 1 the first argument is a PaddingValues, which is applied below to the
                // Modifier held in `item`.
                val paddingValues = first as androidx.compose.foundation.layout.PaddingValues?
                val composer = second as androidx.compose.runtime.Composer?
                val changed = (third as Number).toInt()
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paddingValues, "it")
                // If the low bits (0xe) of changed are zero, 4 or 2 is added depending on
                // changed(paddingValues), and the result is masked with 0x5b. Example: changed 16 with changed
                // false gives 18, so the early return may apply. Changed 0 gives 2, so it never
                // applies.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = (item as androidx.compose.ui.Modifier).padding(paddingValues)
                // Kind-1 slots: data is the compass state, scope is onDismiss, state is onSelect
                // and callbacks is onConfirm. The onClick field goes to the full-size vt.a_2.H
                // call.
                val compassState = data as ee.o_2?
                val onDismiss = scope as kotlin.jvm.functions.Function0?
                val onSelect = state as kotlin.jvm.functions.Function1?
                val onConfirm = callbacks as kotlin.jvm.functions.Function0?
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl

                // Inlined Box: emits the layout node and its content group
                composerImpl.startReplaceableGroup(733328855)
                val topStart = androidx.compose.ui.Alignment.Companion.TopStart
                // The Box aligns its children to TopStart, and the false argument is
                // rememberBoxMeasurePolicy's propagateMinConstraints flag.
                val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(topStart, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                w8.c_2.B(0, materializer, androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composerImpl), composerImpl, 2058660585)

                val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
                val companion = androidx.compose.ui.Modifier.Companion
                // A null `data` reaches vt.a_2.H first and then throws at the compassState!! check
                // below.
                vt.a_2.H(compassState, companion.fillMaxSize(), onClick, composerImpl, 56, 0)
                composerImpl.startReplaceableGroup(-801789812)
                // The top-start control is drawn only while compassState.c is false. It sits 12 in
                // from the sides and 6 down from the top, and its callback is onDismiss.
                if (!compassState!!.c) {
                    vt.a_2.G(
                        0,
                        0,
                        composerImpl,
                        androidx.compose.foundation.layout.a_2.y(with(boxScope) { companion.align(topStart) })
                            .padding(
                                12f,
                                0.0f,
                            ).padding(
                            0.0f,
                            6f,
                            0.0f,
                            0.0f,
                        ),
                        onDismiss,
                    )
                }
                composerImpl.endReplaceableGroup()
                // The compass icon sits at TopEnd, padded 12 horizontally and 24 from the top,
                // whether or not the top-start control is shown.
                val compassModifier = androidx.compose.foundation.layout.a_2.y(with(boxScope) { companion.align(androidx.compose.ui.Alignment.Companion.TopEnd) })
                    .padding(
                        12f,
                        0.0f,
                    ).padding(
                    0.0f,
                    24f,
                    0.0f,
                    0.0f,
                )
                ao.b_2.a(androidx.compose.ui.res.painterResource(R.drawable.ic_compass, composerImpl, 0), compassModifier, null, ee.i_2.c, composerImpl, 3080, 4)
                composerImpl.startReplaceableGroup(1880135363)
                // The bottom-center panel shows only when compassState.b.c is true. A null heading
                // is passed as null rather than mapped through gq.e_2.l1.
                val headingState = compassState.b
                if (headingState.c) {
                    val alignedModifier = with(boxScope) { companion.align(androidx.compose.ui.Alignment.Companion.BottomCenter) }
                    val heading = headingState.d
                    ex.a_2.b(
                        onSelect,
                        onConfirm,
                        alignedModifier,
                        if (heading != null) gq.e_2.l1(heading) else null,
                        composerImpl,
                        0,
                        0,
                    )
                }
                q6.a_2.z(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
                return unit
            }
            2 -> {
                // Kind 2 reads the first argument as the map receiver. This branch has no skip
                // check: it always forwards to m80.e0_2.D, with the slots cast back to the types
                // the secondary constructor took.
                val mapScope = first as wa.a_2?
                val composer = second as androidx.compose.runtime.Composer?
                (third as Number).toInt()
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapScope, "\$this\$DktMap")
                m80.e0_2.D(
                    mapScope,
                    item as ne.k0_2?,
                    onClick,
                    data as kotlin.jvm.functions.Function1?,
                    scope as kotlin.jvm.functions.Function1?,
                    state as kotlin.jvm.functions.Function2?,
                    callbacks as kotlin.jvm.functions.Function2?,
                    composer,
                    72,
                )
                return unit
            }
            else -> {
                // Negative kinds and kinds above 2 land here, and renderItem's else branch then
                // draws the route Column for them.
                renderItem(first as LazyItemScope?, second as androidx.compose.runtime.Composer?, (third as Number).toInt())
                return unit
            }
        }
    }
}
