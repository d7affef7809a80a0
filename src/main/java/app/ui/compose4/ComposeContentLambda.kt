/*
 * Packs three unrelated composable bodies into one three-argument function object, picked by kind:
 * 0 renders one animated-content child, 1 composes a subcomposed lazy layout with optional
 * prefetching, and every other value lays out a button label with an icon on one side. All four
 * captured values are typed Any? and cast back inside invoke, so a kind must be paired with the
 * values its branch expects or a ClassCastException follows. The flags word is sliced into the
 * changed masks handed to the inner composables.
 */
package app.ui.compose4

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.content.StateReaderLambda
import button.ButtonStyle
import button.IconPosition
import prefetch.PrefetchHelpers

/**
 * The public constructors both forward here, so field contents depend on which constructor built
 * the instance.
 */
class ComposeContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val flags: Int,
    @JvmField val holder: Any?,
    @JvmField val content: Any?,
    @JvmField val callback: Any?,
    @JvmField val state: Any?,
) : Lambda<Unit>(3), Function3<Any?, Composer, Int, Unit> {

    /**
     * Always builds kind 1: prefetchState goes to holder, modifier to content, measurePolicy to
     * callback and itemProviderState to state, matching the casts in that branch.
     */
    constructor(
        prefetchState: androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState?,
        modifier: Modifier,
        measurePolicy: Function2<*, *, *>,
        flags: Int,
        itemProviderState: androidx.compose.runtime.MutableState<*>,
    ) : this(1, flags, prefetchState, modifier, measurePolicy, itemProviderState)

    /**
     * Generic form taking kind last; the caller must supply values whose types match the casts of
     * the chosen branch.
     */
    constructor(
        holder: Any?,
        content: Any?,
        callback: Any?,
        state: Any?,
        flags: Int,
        kind: Int,
    ) : this(kind, flags, holder, content, callback, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val coordinator = receiver as androidx.compose.animation.AnimatedVisibilityScope
                // Fills in the receiver's changed bits only when the caller left them unset
                // (changed and 0xe is 0): 4 if the composer sees a different receiver, 2 if it is
                // the same.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(coordinator)) 4 else 2)
                } else {
                    changed
                }
                // Skips the whole body when the masked bits show no forced recomposition and both
                // tracked inputs unchanged, and the composer allows skipping. Example: changed =
                // 16 with an unchanged receiver gives dirty = 18, and 18 and 0x5b = 18, so it
                // skips; changed = 0 gives dirty = 2, so the body runs.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val sharedState = holder as androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>
                // Keyed on the receiver, so the effect is disposed and re-created whenever a
                // different scope arrives.
                androidx.compose.runtime.DisposableEffect(coordinator, d.g_2(callback as androidx.compose.runtime.snapshots.SnapshotStateList<*>, content, sharedState, 1), composer)
                // Records this child's target size under its content key in the shared map on
                // every pass through the body.
                sharedState.targetSizeMap[content] = (coordinator as androidx.compose.animation.AnimatedVisibilityScopeImpl).targetSize
                // The scope object is created only the first time this group position composes;
                // later passes reuse it even if the receiver changes.
                composer.startReplaceableGroup(-492369756)
                var contentScope = composer.rememberedValue()
                if (contentScope === Composer.Empty) {
                    contentScope = androidx.compose.animation.AnimatedContentScopeImpl(coordinator)
                    composer.updateRememberedValue(contentScope)
                }
                // The content lambda called next gets flags shifted right by 9 and masked with
                // 0x380, so flag bits 16 to 18 land at bits 7 to 9 of its changed argument.
                composer.endReplaceableGroup()
                (
                    state as Function4<Any?, Any?, Composer, Int, Unit>
                ).invoke(
                    contentScope as androidx.compose.animation.AnimatedContentScopeImpl,
                    content,
                    composer,
                    (flags shr 9) and 0x380,
                )
            }

            // Builds the item content factory and the subcompose state once each, then composes a
            // SubcomposeLayout whose measure policy is rebuilt when either of its inputs changes.
            1 -> {
                val saveableStateHolder = receiver as androidx.compose.runtime.saveable.SaveableStateHolder
                val pageState = state as androidx.compose.runtime.State<*>
                composer.startReplaceableGroup(-492369756)
                var rememberedHolder = composer.rememberedValue()
                if (rememberedHolder === Composer.Empty) {
                    // Created on first composition only, wrapping the receiver and the captured
                    // state.
                    rememberedHolder = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory(
                        saveableStateHolder,
                        StateReaderLambda(pageState, 4),
                    )
                    composer.updateRememberedValue(rememberedHolder)
                }
                composer.endReplaceableGroup()
                val stateHolder = rememberedHolder as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
                composer.startReplaceableGroup(-492369756)
                var rememberedLayoutState = composer.rememberedValue()
                if (rememberedLayoutState === Composer.Empty) {
                    rememberedLayoutState = androidx.compose.ui.layout.SubcomposeLayoutState(g0.x_2(stateHolder))
                    composer.updateRememberedValue(rememberedLayoutState)
                }
                composer.endReplaceableGroup()
                val layoutModifier = rememberedLayoutState as androidx.compose.ui.layout.SubcomposeLayoutState
                val lazyGridState = holder as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState?
                composer.startReplaceableGroup(-1523808190)
                // This conditional sits in its own replaceable group so the slot layout stays
                // consistent whether or not a prefetch state is present.
                if (lazyGridState != null) {
                    // Shifting flags right by 6 and masking with 0xe moves flag bits 7 to 9 to
                    // bits 1 to 3 of the changed mask.
                    PrefetchHelpers.PrefetchItems(
                        lazyGridState,
                        stateHolder,
                        layoutModifier,
                        composer,
                        ((flags shr 6) and 0xe) or 0x240,
                    )
                }
                composer.endReplaceableGroup()
                val modifier = content as Modifier
                val measurePolicy = callback as Function2<*, *, *>
                composer.startReplaceableGroup(511388516)
                // Uses the non-short-circuit or so both changed checks run on every pass, keeping
                // each stored comparison value current.
                val invalid = composer.changed(stateHolder) or composer.changed(measurePolicy)
                var policy = composer.rememberedValue()
                if (invalid || policy === Composer.Empty) {
                    policy = b0.i0_2(3, stateHolder, measurePolicy)
                    composer.updateRememberedValue(policy)
                }
                composer.endReplaceableGroup()
                // The changed mask keeps flag bits 4 to 6 and sets bit 3.
                androidx.compose.ui.layout.SubcomposeLayout(
                    layoutModifier,
                    modifier,
                    policy as Function2<*, *, *>,
                    composer,
                    8 or (flags and 0x70),
                    0,
                )
            }

            else -> {
                // Any kind other than 0 or 1 lands here, so the receiver must be a RowScope.
                val columnScope = receiver as androidx.compose.foundation.layout.RowScope
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(columnScope)) 4 else 2)
                } else {
                    changed
                }
                // Same skip test as kind 0.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(-137431623)
                val iconPosition = holder as IconPosition
                // The icon slot is drawn before the label for LEFT and after it for RIGHT; any
                // other position shows the label alone.
                if (iconPosition == IconPosition.LEFT) {
                    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                }
                composer.endReplaceableGroup()
                val textModifier = columnScope.a(Modifier, false)
                val textStyle = (callback as ButtonStyle).textStyle
                // Label text comes from state and its style from the ButtonStyle in callback; only
                // flag bits 1 to 3 pass through as the changed mask.
                androidx.compose.material.Text(
                    state as String,
                    textModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    null,
                    textStyle,
                    composer,
                    flags and 0xe,
                    3120,
                    22524,
                )
                if (iconPosition == IconPosition.RIGHT) {
                    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                }
            }
        }
    }
}
