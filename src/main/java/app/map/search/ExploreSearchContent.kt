/*
 * Forwards the map state, the tile entries and five untyped callbacks, unchanged and in the same
 * order, to SportClusterMarker, giving callers a public composable entry point to it.
 */
package app.map.search

import androidx.compose.runtime.Composable
import app.map.state.ExploreMapState
import app.profile.settings.SportClusterMarker

@Composable
fun ExploreSearchContent(
    mapState: ExploreMapState,
    mapEntries: TileUiState,
    selectedRoute: (Any?) -> Unit,
    clusterZoom: (Any?) -> Unit,
    resultSteps: (Any?) -> Unit,
    state: (Any?, Any?) -> Unit,
    mediaKey: (Any?, Any?) -> Unit
) {
    SportClusterMarker(
        mapState,
        mapEntries,
        selectedRoute,
        clusterZoom,
        resultSteps,
        state,
        mediaKey
    )
}
