// Stand-in for the Mapbox Maps LayerUtils extension functions (Mapbox Maps SDK, not served).
@file:JvmName("LayerUtils")

package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style

fun Style.addLayer(layer: Layer) = layer.bindTo(this)

fun Style.addLayerAbove(layer: Layer, above: String?) = layer.bindTo(this, LayerPosition(above, null, null))

fun Style.addLayerBelow(layer: Layer, below: String?) = layer.bindTo(this, LayerPosition(null, below, null))

fun Style.addLayerAt(layer: Layer, index: Int?) = layer.bindTo(this, LayerPosition(null, null, index))

fun Style.getLayer(layerId: String): Layer? {
    val layer = findLayer(layerId)
    if (layer == null) {
        MapboxLogger.logE("Mbgl-LayerUtils", "Layer with id $layerId is not in the style")
    }
    return layer
}
