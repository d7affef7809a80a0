/*
 * Renders one of three composable bodies, chosen by kind, from five untyped slots through the
 * three-argument invoke. Kind 0 shows a label-and-subtitle header for a lazy list item. Kind 1
 * lays out a HorizontalPager whose page size and spacing depend on the item count. Every other
 * kind draws route details inside an AnimatedVisibility. As in ContributionItemLambda, each slot
 * changes type with the kind, so an instance's slots must match the kind it is built with.
 */
package app.completion2

import app.lorreren.LorreRenLoadedState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding

class ContributionSectionLambda(
    @JvmField val data: Any?,
    @JvmField val state: Any?,
    @JvmField val onClick: Any?,
    @JvmField val scope: Any?,
    @JvmField val onAction: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda(3), kotlin.jvm.functions.Function3 {

    /**
     * Always builds a kind-1 instance, with the slots shifted: items goes to data, modifier to
     * state and pagerState to scope, while onAction stays last. The pager branch therefore reads
     * `state` as the Modifier and `scope` as the PagerState.
     */
    constructor(
        items: kotlinx.collections.immutable.ImmutableList?,
        modifier: androidx.compose.ui.Modifier?,
        pagerState: androidx.compose.foundation.pager.PagerState?,
        onClick: kotlin.jvm.functions.Function1?,
        onAction: kotlin.jvm.functions.Function0?,
    ) : this(items, modifier, onClick, pagerState, onAction, 1)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val unit = kotlin.Unit.INSTANCE
        when (kind) {
            0 -> {
                val itemScope = first as LazyItemScope?
                val composer = second as androidx.compose.runtime.Composer?
                val slotId = (third as Number).toInt()
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "\$this\$item")
                if ((slotId and 0x51) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }

                // This header reads `label` rather than `title` from the helper content and takes
                // its second string from completionData.subtitle. Both `data` and `state` must be
                // non-null.
                val title = (data as CompletionFields).label

                sr.a_2.G(
                    title ?: "",
                    (state as CompletionUiState).completionData.subtitle,
                    onClick as kotlin.jvm.functions.Function1?,
                    ScrollToItemAction(scope as kotlinx.coroutines.CoroutineScope?, onAction as androidx.compose.foundation.lazy.LazyListState?, 4, 1),
                    androidx.compose.ui.Modifier.padding(top = 12f, bottom = 24f),
                    composer,
                    0x6000,
                    0,
                )
                return unit
            }
            1 -> {
                val constraintsScope = first as androidx.compose.foundation.layout.BoxWithConstraintsScope?
                val composer = second as androidx.compose.runtime.Composer?
                val slotId = (third as Number).toInt()
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintsScope, "\$this\$BoxWithConstraints")
                // This is the same skip rule as in the item lambda, with the change test written
                // inverted. Example: slotId 20 already has a bit in 0xe, so it stays 20, and 20
                // and 0x5b is 16, so for that value the pager is never skipped.
                if (((if ((slotId and 0xe) == 0) slotId or (if (!(composer as androidx.compose.runtime.ComposerImpl).changed(constraintsScope)) 2 else 4) else slotId) and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val list: List<*> = data as kotlinx.collections.immutable.ImmutableList
                // Only a one-item list drops the 8f spacing, so an empty list is laid out like a
                // multi-item one. For several pages with maxWidth at 400, each page is 360.
                // constraintsScope is unwrapped only in that case.
                val pageSpacing = if (list.size == 1) 0f else 8f
                val horizontalPadding = 16f
                val contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = horizontalPadding)
                // A single page fills the width; otherwise pages take 90% of it
                val pageSize: androidx.compose.foundation.pager.PageSize = if (list.size == 1) androidx.compose.foundation.pager.PageSize.Fill else androidx.compose.foundation.pager.PageSize.Fixed(constraintsScope!!.maxWidth * 0.9f)
                // The caller's Modifier from `state` goes through layout.c_2.r and then gets 16 of
                // bottom padding, reusing horizontalPadding.
                val modifier = androidx.compose.foundation.layout.c_2.r(state as androidx.compose.ui.Modifier?).padding(
                    0.0f,
                    0.0f,
                    0.0f,
                    horizontalPadding,
                )
                // The page content is a composable lambda over the list and the onClick and
                // onAction callbacks, so every page reads from the same ImmutableList held in
                // `data`.
                androidx.compose.foundation.pager.HorizontalPager(
                    scope as androidx.compose.foundation.pager.PagerState?,
                    modifier,
                    contentPadding,
                    pageSize,
                    0,
                    pageSpacing,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    androidx.compose.runtime.internal.composableLambda(
                        composer,
                        -1732768196,
                        androidx.navigation.compose.t_2(list, onClick as kotlin.jvm.functions.Function1?, onAction as kotlin.jvm.functions.Function0?, 2),
                    ),
                    composer,
                    384,
                    384,
                    4048,
                )
                return unit
            }
            else -> {
                val visibilityScope = first as androidx.compose.animation.AnimatedVisibilityScope?
                val composer = second as androidx.compose.runtime.Composer?
                (third as Number).toInt()
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "\$this\$AnimatedVisibility")
                // `data` must be a non-null Modifier and `state` a non-null PaddingValues, and the
                // content fills the available size inside that padding. The category, two metrics
                // fields and the trace come from the loaded route, and scope and onAction are
                // passed as its two callbacks.
                val modifier = (data as androidx.compose.ui.Modifier).fillMaxSize().padding(
                    state as androidx.compose.foundation.layout.PaddingValues,
                )
                // `onClick` must be a non-null LorreRenLoadedState in this branch.
                val route = (onClick as LorreRenLoadedState).lorreRen
                val category = route.category
                val metrics = route.metrics
                fj.e_2.a(
                    category,
                    metrics.e,
                    metrics.c,
                    route.trace,
                    scope as kotlin.jvm.functions.Function0?,
                    onAction as kotlin.jvm.functions.Function0?,
                    modifier,
                    composer,
                    0,
                    0,
                )
                return unit
            }
        }
    }
}
