package app.location.compat

import android.os.Looper

/** A source of location updates that callbacks subscribe to. */
interface LocationEngine2 {
    /** Gives [cb] the current result, or the next one when there is none yet. */
    fun whenReady(cb: EngineCallback)

    fun subscribe(engineRequest: EngineRequest, engineCallback: EngineCallback, looper: Looper?)

    fun unsubscribe(engineCallback: EngineCallback)
}
