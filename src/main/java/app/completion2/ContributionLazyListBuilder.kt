/*
 * Fills a LazyColumn with five items in a fixed order: a shared header, two lambdas built from the
 * UI state with its select/retry and dismiss callbacks, a kind-0 ContributionItemLambda and a
 * kind-0 ContributionSectionLambda. Each item is wrapped in a composableLambdaInstance with its
 * own key and has no item key or content type, so the list tells items apart by position.
 */
package app.completion2

class ContributionLazyListBuilder(
    @JvmField val contributionState: CompletionUiState?,
    @JvmField val onSelect: kotlin.jvm.functions.Function1?,
    @JvmField val onRetry: kotlin.jvm.functions.Function0?,
    @JvmField val onDismiss: kotlin.jvm.functions.Function0?,
    @JvmField val helperContent: CompletionFields?,
    @JvmField val onPageChange: kotlin.jvm.functions.Function1?,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope?,
    @JvmField val listState: androidx.compose.foundation.lazy.LazyListState?,
    @JvmField val focusRequester: g1.e_2?,
    @JvmField val onDetails: kotlin.jvm.functions.Function1?,
) : kotlin.jvm.internal.Lambda(1), kotlin.jvm.functions.Function1 {

    override fun invoke(listScope: Any?): Any? {
        val lazyListScope = listScope as androidx.compose.foundation.lazy.LazyListScope?
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "\$this\$LazyColumn")
        lazyListScope!!.item(null, null, ContributionComposableSingletons.header)
        val state = contributionState
        lazyListScope!!.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(s0.z_2(state, onSelect, onRetry, 1), true, -1041261077))
        lazyListScope!!.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(a0.n1_2(7, state, onDismiss), true, -406962068))
        // helperContent and contributionState feed both kind-0 lambdas. listState becomes the
        // LazyListState of each one's ScrollToItemAction.
        lazyListScope!!.item(
            null, null,
            androidx.compose.runtime.internal.composableLambdaInstance(
                ContributionItemLambda(helperContent, contributionState, onPageChange, scope, listState, focusRequester, 0),
                true,
                227336941,
            ),
        )
        // The section lambda receives listState in its onAction slot and casts it back to
        // LazyListState for its ScrollToItemAction. Its click callback is onDetails rather than
        // onPageChange.
        lazyListScope!!.item(
            null, null,
            androidx.compose.runtime.internal.composableLambdaInstance(
                ContributionSectionLambda(helperContent, contributionState, onDetails, scope, listState, 0),
                true,
                861635950,
            ),
        )
        return kotlin.Unit.INSTANCE
    }
}
