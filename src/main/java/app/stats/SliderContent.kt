/*
 * Bundles a modifier, a ContentState, five callbacks, a step count, an enabled flag and three Long
 * values, and hands them unchanged to AppUtils.ContentContainer when invoked.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.create.support.AppUtils
import app.flow3.ContentState
import androidx.compose.ui.Modifier

internal class SliderContent(
    private val modifier: Modifier,
    private val state: ContentState,
    private val onStart: (Any?, Any?) -> Unit,
    private val onEnd: (Any?, Any?) -> Unit,
    private val onValueChange: (Any?, Any?, Any?) -> Unit,
    private val content: (Any?, Any?) -> Unit,
    private val steps: Int,
    private val enabled: Boolean,
    private val minValue: Long,
    private val maxValue: Long,
    private val value: Long,
    private val onFinished: (Any?, Any?, Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The twelve arguments are positional, so their order here must match the ContentContainer
        // signature; swapping minValue and maxValue, both Long, would still compile.
        AppUtils.ContentContainer(
            modifier,
            state,
            onStart,
            onEnd,
            onValueChange,
            content,
            steps,
            enabled,
            minValue,
            maxValue,
            value,
            onFinished
        )
    }
}
