/*
 * Captures a flag, two integers, two strings, a modifier and a click callback, and passes them in
 * that order to DifficultyChip when invoked in a composition.
 */
package app.explore.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.singleton.DifficultyChip

/**
 * Composable content that renders [DifficultyChip] with the captured arguments.
 */
class ContentLambda(
    private val flag: Boolean,
    private val firstValue: Int,
    private val secondValue: Int,
    private val text: String,
    private val secondaryText: String,
    private val modifier: Modifier,
    private val onClick: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        DifficultyChip(flag, firstValue, secondValue, text, secondaryText, modifier, onClick)
    }
}
