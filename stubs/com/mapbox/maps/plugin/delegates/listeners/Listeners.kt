// Stand-in for the Mapbox Maps map event listeners (Mapbox Maps SDK, not served).
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.extension.observable.eventdata.StyleLoadedEventData

fun interface OnCameraChangeListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}

fun interface OnStyleLoadedListener {
    fun onStyleLoaded(eventData: StyleLoadedEventData)
}

fun interface OnMapLoadedListener {
    fun onMapLoaded(eventData: MapLoadedEventData)
}
