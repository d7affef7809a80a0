/*
 * A zero-argument factory that builds a fresh ScrollState from the captured index and offset each
 * time it is invoked.
 */
package app.scroll

import kotlin.jvm.internal.Lambda

class ScrollStateFactory(val firstVisibleItemIndex: Int, val firstVisibleItemScrollOffset: Int) :
    Lambda<ScrollState>(0), () -> ScrollState {

    override fun invoke(): ScrollState {
        return ScrollState(
            firstVisibleItemIndex = firstVisibleItemIndex, firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
        )
    }
}
