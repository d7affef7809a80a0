// Stand-in for the Mapbox Maps CircleLayer (Mapbox Maps SDK, not served): keeps the properties set.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

class CircleLayer(layerId: String, override val sourceId: String) : Layer(layerId, sourceId) {
    override fun getType(): String = "circle"

    fun circleRadius(circleRadius: Double): CircleLayer = apply { setProperty("circle-radius", circleRadius) }
    fun circleColor(circleColor: Int): CircleLayer = apply { setProperty("circle-color", circleColor) }
    fun circleColor(circleColor: Expression): CircleLayer = apply { setProperty("circle-color", circleColor) }
}
