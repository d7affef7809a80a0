/*
 * Holds a page, a pager state and a modifier, and renders either an InstabugHelpers page counter
 * or SurveyUtils page navigation, depending on which constructor built it.
 */
package app.explore.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.utils.SurveyUtils
import app.utils2.InstabugHelpers
import androidx.compose.foundation.pager.PagerState

/**
 * Renders the pager counter (kind 0) or the page navigation (kind 1).
 */
class ContentActionLambda {
    private val kind: Int
    private val pagerState: PagerState
    private val page: Int
    private val modifier: Modifier

    /**
     * Page first selects kind 0, the pagerCounter branch.
     */
    constructor(page: Int, pagerState: PagerState, modifier: Modifier) {
        this.kind = 0
        this.pagerState = pagerState
        this.page = page
        this.modifier = modifier
    }

    /**
     * Pager state first selects kind 1; both constructors take the same types, so only argument
     * order decides the variant.
     */
    constructor(pagerState: PagerState, page: Int, modifier: Modifier) {
        this.kind = 1
        this.pagerState = pagerState
        this.page = page
        this.modifier = modifier
    }

    @Composable
    fun render() {
        when (kind) {
            1 -> SurveyUtils.PageNavigation(page, pagerState, modifier)
            else -> InstabugHelpers.pagerCounter(page, pagerState, modifier)
        }
    }
}
