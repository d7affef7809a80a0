/*
 * Holds the arguments for one of two composables and forwards them from Content. The overload
 * taking chart first sets type 1 and renders ElevationProfileScreen; the overload taking state
 * first sets type 0 and renders RatingSection.
 */
package app.navigation.summary
import androidx.compose.ui.Modifier

import app.map.camera.CameraState
import androidx.compose.runtime.Composer

class SummaryContentLambda private constructor(private val type: Int, private val onClick: (RatingType) -> Unit, private val paddingValues: Modifier, private val state: CameraState, private val chart: String, private val paddingValues1: Int, private val changed: Int) {

    constructor(chart: String, state: CameraState, paddingValues: Modifier, onClick: (RatingType) -> Unit, paddingValues1: Int, changed: Int) :
        this(1, onClick, paddingValues, state, chart, paddingValues1, changed)

    constructor(state: CameraState, chart: String, paddingValues: Modifier, onClick: (RatingType) -> Unit, paddingValues1: Int, changed: Int) :
        this(0, onClick, paddingValues, state, chart, paddingValues1, changed)

    fun Content(composer: Composer, changedFlags: Int) {
        when(type) {
            // Both branches pass the stored changed value rather than changedFlags, and set bit 0
            // of paddingValues1 before interleaveBits; for example, 4 becomes 5.
            0 -> RatingSection(interleaveBits(paddingValues1 or 0x1), changed, composer, paddingValues, state, chart, onClick)
            else -> app.ui.layout.ElevationProfileScreen(interleaveBits(paddingValues1 or 0x1), changed, composer, paddingValues, state, chart, onClick)
        }
    }
}
