// Stand-in for the Mapbox Maps LineLayer and its DSL (Mapbox Maps SDK, not served): keeps the properties set.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

interface LineLayerDsl {
    fun filter(filter: Expression): LineLayer
    fun minZoom(minZoom: Double): LineLayer
    fun maxZoom(maxZoom: Double): LineLayer
    fun lineCap(lineCap: LineCap): LineLayer
    fun lineJoin(lineJoin: LineJoin): LineLayer
    fun lineWidth(lineWidth: Double): LineLayer
    fun lineWidth(lineWidth: Expression): LineLayer
    fun lineOpacity(lineOpacity: Double): LineLayer
    fun lineColor(lineColor: Int): LineLayer
    fun lineColor(lineColor: String): LineLayer
    fun lineColor(lineColor: Expression): LineLayer
    fun lineDasharray(lineDasharray: List<Double>): LineLayer
    fun lineGradient(lineGradient: Expression): LineLayer
    fun lineOffset(lineOffset: Double): LineLayer
}

class LineLayer(layerId: String, override val sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    override fun getType(): String = "line"

    private fun set(name: String, value: Any): LineLayer = apply { setProperty(name, value) }

    override fun filter(filter: Expression) = set("filter", filter)
    override fun minZoom(minZoom: Double) = set("minzoom", minZoom)
    override fun maxZoom(maxZoom: Double) = set("maxzoom", maxZoom)
    override fun lineCap(lineCap: LineCap) = set("line-cap", lineCap.value)
    override fun lineJoin(lineJoin: LineJoin) = set("line-join", lineJoin.value)
    override fun lineWidth(lineWidth: Double) = set("line-width", lineWidth)
    override fun lineWidth(lineWidth: Expression) = set("line-width", lineWidth)
    override fun lineOpacity(lineOpacity: Double) = set("line-opacity", lineOpacity)
    /**
     * In this stub the colour int is stored as a plain number literal, whereas the Mapbox
     * LineLayer first turns a colour int into an rgba expression.
     */
    override fun lineColor(lineColor: Int) = set("line-color", lineColor)
    override fun lineColor(lineColor: String) = set("line-color", lineColor)
    override fun lineColor(lineColor: Expression) = set("line-color", lineColor)
    override fun lineDasharray(lineDasharray: List<Double>) = set("line-dasharray", lineDasharray)
    override fun lineGradient(lineGradient: Expression) = set("line-gradient", lineGradient)
    override fun lineOffset(lineOffset: Double) = set("line-offset", lineOffset)
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
