package app.content

import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds

object EventFlows {
    // Press callback used when none is given to detectGestures.
    @JvmField
    val defaultOptions = DispatchOptions(3, null)

    // Consumes every change until no pointer is pressed any more.
    @JvmStatic
    suspend fun awaitEvents(source: androidx.compose.ui.input.pointer.AwaitPointerEventScope) {
        var nextPage = source.awaitPointerEvent(androidx.compose.ui.input.pointer.PointerEventPass.Main)
        while (true) {
            nextPage.changes.forEach { it.consume() }
            // The page just consumed is checked, so the loop ends only after consuming a page in
            // which no change is pressed.
            if (nextPage.changes.none { it.pressed }) break
            nextPage = source.awaitPointerEvent(androidx.compose.ui.input.pointer.PointerEventPass.Main)
        }
    }

    // Waits until every change of one event passes the chosen check and returns the first change.
    @JvmStatic
    suspend fun awaitFirstEvent(source: androidx.compose.ui.input.pointer.AwaitPointerEventScope, useReady: Boolean, stage: androidx.compose.ui.input.pointer.PointerEventPass): androidx.compose.ui.input.pointer.PointerInputChange {
        var nextPage = source.awaitPointerEvent(stage)
        while (true) {
            val events = nextPage.changes
            val unmatched = events.any { if (useReady) !it.changedToDown() else !it.changedToDownIgnoreConsumed() }
            // This reads events[0] without checking for an empty page; an empty page passes the
            // check above and indexing it throws.
            if (!unmatched) return events[0]

            nextPage = source.awaitPointerEvent(stage)
        }
    }

    @JvmStatic
    suspend fun awaitFirstEventWithDefaults(source: androidx.compose.ui.input.pointer.AwaitPointerEventScope, useReady: Boolean = true, stage: androidx.compose.ui.input.pointer.PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass.Main): androidx.compose.ui.input.pointer.PointerInputChange {
        return awaitFirstEvent(source, useReady, stage)
    }

    @JvmStatic
    suspend fun detectGestures(scope: androidx.compose.ui.input.pointer.PointerInputScope, first: uh.h_2? = null, onPress: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = defaultOptions, onTap: kotlin.jvm.functions.Function1<Any?, Any?>? = null) {
        yz.h_2.v(Buffer(scope, null, first, null, onTap, onPress))
    }

    // Returns the first change once all changes pass the final check, or null when the gesture is given up.
    @JvmStatic
    suspend fun awaitFinalState(source: androidx.compose.ui.input.pointer.AwaitPointerEventScope, stage: androidx.compose.ui.input.pointer.PointerEventPass): androidx.compose.ui.input.pointer.PointerInputChange? {
        var nextPage = source.awaitPointerEvent(stage)
        while (true) {
            val events = nextPage.changes
            if (events.all { it.changedToUp() }) return events[0]

            // Giving up is checked before the Final-stage read, so a gesture rejected here reads
            // no further page.
            if (events.any { it.isConsumed || it.isOutOfBounds(source.size, source.extendedTouchPadding) }) return null

            val nextPage2 = source.awaitPointerEvent(androidx.compose.ui.input.pointer.PointerEventPass.Final)
            val events2 = nextPage2.changes
            if (events2.any { it.isConsumed }) return null

            nextPage = source.awaitPointerEvent(stage)
        }
    }
}
