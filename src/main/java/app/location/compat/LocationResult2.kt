package app.location.compat

import com.mapbox.common.location.compat.LocationEngineResult

/** One update handed to an [EngineCallback]: the engine result it wraps. */
class LocationResult2(val result: LocationEngineResult)
