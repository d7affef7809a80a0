package app.explore.filter

import h0.i0_2
import routes.SelectedRoutes

/**
 * Passes the selected page, or 0 when nothing is selected, to the pager state.
 */
class NetworkStatusCollector(
    private val pagerState: i0_2,
    private val selectedRoutes: SelectedRoutes?
) {
    suspend fun collect() {
        // A null selectedRoutes sends page 0 to the pager.
        val page = selectedRoutes?.pageSelected ?: 0
        pagerState.g(page)
    }
}
