package app.location.compat

/** Receives the updates of a [LocationEngine2]. */
interface EngineCallback {
    fun onSuccess(result: LocationResult2)
}
