/*
 * Captures all arguments of a LazyList call and replays them as a composable. One lambda thus
 * holds a full list setup, driven by a ScrollState, with both alignments and both arrangements
 * plus the isVertical choice.
 */
package app.scroll

import composeutil.ComposeUtils

import androidx.compose.foundation.gestures.FlingBehavior

import kotlin.jvm.internal.Lambda

import layout.HorizontalArrangement
import androidx.compose.foundation.layout.PaddingValues
import layout.VerticalArrangement

import androidx.compose.runtime.Composer

import onboarding.data.HorizontalAlignment
import androidx.compose.ui.Modifier
import onboarding.data.VerticalAlignment

class TabContentLambda(
    val modifier: Modifier,
    val state: ScrollState,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val isVertical: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val beyondBoundsItemCount: Int,
    val horizontalAlignment: HorizontalAlignment,
    val verticalArrangement: VerticalArrangement,
    val verticalAlignment: VerticalAlignment,
    val horizontalArrangement: HorizontalArrangement,
    val content: (Any?) -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * changed is ignored. changedFlags is passed with bit 0 set, changedFlags1 goes through
     * updateChangedFlags without that bit, and defaultFlags is passed as is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposeUtils.LazyList(
            modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
            beyondBoundsItemCount, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement,
            content, composer, ComposeUtils.updateChangedFlags(changedFlags or 1),
            ComposeUtils.updateChangedFlags(changedFlags1), defaultFlags
        )
    }
}
