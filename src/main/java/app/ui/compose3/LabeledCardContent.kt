/*
 * Captures the sport type, label, difficulty, index, count, duration, modifier and click callback.
 * When renderContent is composed, it renders TeaserMapSection with them in that same order and
 * keeps no other state.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.time.Duration
import route.Difficulty
import route.SportType

class LabeledCardContent(
    private val item: SportType,
    private val label: String,
    private val style: Difficulty,
    private val index: Int,
    private val count: Int,
    private val textStyle: Duration,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) {
    @Composable
    fun renderContent() {
        TeaserMapSection(item, label, style, index, count, textStyle, modifier, onClick)
    }
}
