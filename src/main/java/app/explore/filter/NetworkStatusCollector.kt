package app.explore.filter

import androidx.compose.foundation.pager.PagerState
import routes.SelectedRoutes

/**
 * Passes the selected page, or 0 when nothing is selected, to the pager state.
 */
class NetworkStatusCollector(
    private val pagerState: PagerState,
    private val selectedRoutes: SelectedRoutes?
) {
    suspend fun collect() {
        // A null selectedRoutes sends page 0 to the pager.
        val page = selectedRoutes?.pageSelected ?: 0
        pagerState.scrollToPage(page)
    }
}
