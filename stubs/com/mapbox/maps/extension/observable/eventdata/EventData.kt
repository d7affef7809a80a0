// Stand-in for the Mapbox Maps observable event data (Mapbox Maps SDK, not served).
package com.mapbox.maps.extension.observable.eventdata

data class CameraChangedEventData(val begin: Long, val end: Long?)

data class StyleLoadedEventData(val begin: Long, val end: Long?)

data class MapLoadedEventData(val begin: Long, val end: Long?)
