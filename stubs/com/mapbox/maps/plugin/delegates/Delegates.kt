// Stand-in for the Mapbox Maps plugin delegates (Mapbox Maps SDK, not served): reach the map's gestures and camera plugins.
package com.mapbox.maps.plugin.delegates

import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin

interface MapPluginExtensionsDelegate {
    fun <T> gesturesPlugin(function: GesturesPlugin.() -> T): T?
    fun <T> cameraAnimationsPlugin(function: CameraAnimationsPlugin.() -> T): T?
}

interface MapPluginProviderDelegate {
    fun <T> getPlugin(id: String): T?
}
