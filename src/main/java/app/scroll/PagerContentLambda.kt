/*
 * Captures every argument of a LazyColumn call and replays them when invoked as a composable.
 * changedFlags is passed with bit 0 set through updateChangedFlags, and defaultFlags is passed
 * unchanged.
 */
package app.scroll

import composeutil.ComposeUtils

import androidx.compose.foundation.gestures.FlingBehavior

import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.layout.PaddingValues
import layout.VerticalArrangement

import lazylist.LazyColumns

import androidx.compose.runtime.Composer

import onboarding.data.HorizontalAlignment
import androidx.compose.ui.Modifier

class PagerContentLambda(
    val modifier: Modifier, val state: ScrollState, val contentPadding: PaddingValues, val reverseLayout: Boolean,
    val verticalArrangement: VerticalArrangement, val horizontalAlignment: HorizontalAlignment,
    val flingBehavior: FlingBehavior, val userScrollEnabled: Boolean,
    val content: (Any?) -> Unit, val changedFlags: Int, val defaultFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The changed argument is not read; only the captured flags reach LazyColumn.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LazyColumns.LazyColumn(
            modifier, state,
            contentPadding, reverseLayout, verticalArrangement,
            horizontalAlignment,
            flingBehavior,
            userScrollEnabled, content,
            composer, ComposeUtils.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
