/*
 * Holds the state of a lazy list: the first visible item's index and offset in snapshot int
 * states, plus the latest layout info and the can-scroll flags as snapshot states. It also keeps
 * helpers for prefetch, remeasurement and pinned items. Scroll requests suspend until the first
 * layout and then run through a DefaultScrollableState built from this object. SAVER lets the
 * state be saved and restored, and scrollToItem drives a ScrollToItemBlock through the same scroll
 * path.
 */
package app.scroll

import callbacks.CapturedCallback

import androidx.compose.runtime.saveable.listSaver

import common.LazyUtils

import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

import androidx.compose.foundation.interaction.MutableInteractionSource

import intstates.IntStates

import layoututil.LayoutUtils

import lazylayout.AnimateScrollDefaults
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import lazylayout.NearestRangeState
import lazylayout.PinnedItemList
import lazylayout.PrefetchHandle
import lazylayout.ScopeInvalidator
import lazylayout.ScrollToItemBlock

import androidx.compose.ui.layout.Remeasurement

import androidx.compose.foundation.MutatePriority

import position.ScrollPosition

import prefetch.PrefetchState

import runtime.EqualityPolicy
import runtime.SnapshotMutableIntState

import states.SnapshotStates

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DensityImpl

class ScrollState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) : ScrollableState {

    var scrollToBeConsumed = 0f

    var prefetchHandle: PrefetchHandle? = null

    var wasScrollingForward = false

    var remeasurement: Remeasurement? = null

    /**
     * Index and scroll offset of the first visible item, each held in an int snapshot state.
     */
    val scrollPosition = ScrollPosition().apply {
        // The stored index and offset start from the constructor values, and the nearest range is
        // seeded with the same index.
        index = IntStates.mutableIntStateOf(firstVisibleItemIndex)
        scrollOffset = IntStates.mutableIntStateOf(firstVisibleItemScrollOffset)
        nearestRangeState = NearestRangeState(firstVisibleItemIndex)
    }

    /**
     * Scope through which [scrollToItem] runs its scroll.
     */
    val scrollRunner = AnimateScrollScope(this)

    /**
     * Starts as EmptyLayoutInfo, so layoutInfo is readable before any layout.
     */
    val layoutInfoState = SnapshotStates.mutableStateOf(EmptyLayoutInfo.INSTANCE, EqualityPolicy.INSTANCE)

    val interactionSource = MutableInteractionSource()

    /**
     * A density of 1 is used until another one is assigned.
     */
    var density: Density = DensityImpl(1.0f, 1.0f)

    val scrollableState = DefaultScrollableState(CapturedCallback(14, this))

    /**
     * Always true, since it is a val set here.
     */
    val prefetchingEnabled = true

    var indexToPrefetch = -1

    val remeasurementModifier = RemeasurementModifier(this, 0)

    /**
     * The gate that scroll waits on until the first layout.
     */
    val pendingScroll = AwaitFirstLayoutModifier()

    val beyondBoundsInfo = BeyondBoundsInfo()

    val prefetchState = PrefetchState(3)

    var constraints = LayoutUtils.createConstraints(0, 0, 15)

    val placementCache = PinnedItemList()

    val canScrollForwardState = SnapshotStates.mutableStateOf(false, EqualityPolicy.INSTANCE)

    val canScrollBackwardState = SnapshotStates.mutableStateOf(false, EqualityPolicy.INSTANCE)

    val scrollScope = ScopeInvalidator()

    /**
     * waitForFirstLayout suspends, so a scroll started before the list is laid out does not run
     * until then.
     */
    override suspend fun scroll(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        // Scrolling only starts once the first layout has happened.
        pendingScroll.waitForFirstLayout()
        scrollableState.scroll(priority, block)
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    /**
     * Both flags are read from snapshot states, so Compose readers are notified when those states
     * are written.
     */
    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value as Boolean

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value as Boolean

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    /**
     * The offset is read as an int from its snapshot state.
     */
    val firstVisibleItemScrollOffset: Int
        get() = (scrollPosition.scrollOffset as SnapshotMutableIntState).intValue

    val layoutInfo: LayoutInfo
        get() = layoutInfoState.value as LayoutInfo

    /**
     * Looks the first visible item up again by its last known key and moves the stored index
     * there if it changed. Returns the resulting index.
     */
    fun updateScrollPositionIfTheFirstItemWasMoved(itemProvider: ItemProvider, index: Int): Int {
        // For example, suppose the last known first key was at index 5 and is now at 7. The index
        // state and the nearest range move to 7, and 7 is returned. If the key is still at 5,
        // nothing is written.
        val position = scrollPosition
        val newIndex = LazyUtils.findIndexByKey(itemProvider, position.lastKnownFirstItemKey, index)
        if (index != newIndex) {
            (position.index as SnapshotMutableIntState).intValue = newIndex
            (position.nearestRangeState as NearestRangeState).update(newIndex)
        }
        return newIndex
    }

    companion object {
        @JvmField
        val SAVER = listSaver(SaveFunctions.SCROLL_STATE, RestoreFunctions.SCROLL_STATE)

        @JvmStatic
        suspend fun scrollToItem(state: ScrollState, index: Int) {
            val targetDistance = AnimateScrollDefaults.DISTANCE
            val scope = state.scrollRunner
            // Runs at Default priority through scroll, so it waits for the first layout like any
            // other scroll.
            scope.state.scroll(MutatePriority.Default, ScrollToItemBlock(index, 0, scope, null))
        }
    }
}
