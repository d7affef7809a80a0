package app.nav3

import android.view.Choreographer


import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.suspendCancellableCoroutine

// Emits START while the count is positive; otherwise waits for the next frame, then emits STOP.
suspend fun FlowCollector<SharingCommand>.VsyncFlowCollector(activeCount: Int) {
    if (activeCount > 0) {
        emit(SharingCommand.START)
        return
    }
    // Both zero and negative counts land here. STOP is held back until the callback posted for the
    // next frame resumes the continuation.
    suspendCancellableCoroutine<Unit> { cont ->
        val cb = Choreographer.FrameCallback { ContinuationResumer(cont, 0).run() }
        Choreographer.getInstance()?.postFrameCallback(cb)
        // On cancellation cb is handed to CallbackAdapter, and STOP is never emitted.
        cont.invokeOnCancellation { Choreographer.getInstance()?.removeFrameCallback(cb) }
    }
    emit(SharingCommand.STOP)
}
