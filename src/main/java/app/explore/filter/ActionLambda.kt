package app.explore.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.utils2.InstabugHelpers
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.pager.PagerState

/**
 * Renders one of two route sheets, selected by the constructor used.
 */
class ActionLambda {
    private val kind: Int
    private val items: ImmutableList<Any?>
    private val pagerState: PagerState
    private val onItemChange: Function1<Any?, Unit>
    private val onAction: Function0<Unit>
    private val modifier: Modifier

    /**
     * The parameter order picks the variant: this order sets kind 0, which renders
     * lorreRenIfPresent.
     */
    constructor(
        items: ImmutableList<Any?>,
        pagerState: PagerState,
        onItemChange: Function1<Any?, Unit>,
        onAction: Function0<Unit>,
        modifier: Modifier
    ) {
        this.kind = 0
        this.items = items
        this.pagerState = pagerState
        this.onItemChange = onItemChange
        this.onAction = onAction
        this.modifier = modifier
    }

    /**
     * This order, with items, onItemChange and modifier first, sets kind 1, which renders
     * lorreRen.
     */
    constructor(
        items: ImmutableList<Any?>,
        onItemChange: Function1<Any?, Unit>,
        modifier: Modifier,
        pagerState: PagerState,
        onAction: Function0<Unit>
    ) {
        this.kind = 1
        this.items = items
        this.onItemChange = onItemChange
        this.modifier = modifier
        this.pagerState = pagerState
        this.onAction = onAction
    }

    @Composable
    fun render() {
        // Both branches receive identical arguments in identical order; only the called sheet
        // differs.
        when (kind) {
            1 -> InstabugHelpers.lorreRen(pagerState, modifier, onAction, onItemChange, items)
            else -> InstabugHelpers.lorreRenIfPresent(pagerState, modifier, onAction, onItemChange, items)
        }
    }
}
