// Stand-in for the Mapbox Maps SymbolLayer and its DSL (Mapbox Maps SDK, not served): keeps the properties set.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

interface SymbolLayerDsl {
    fun filter(filter: Expression): SymbolLayer
    fun minZoom(minZoom: Double): SymbolLayer
    fun maxZoom(maxZoom: Double): SymbolLayer
    fun iconImage(iconImage: String): SymbolLayer
    fun iconImage(iconImage: Expression): SymbolLayer
    fun iconRotate(iconRotate: Double): SymbolLayer
    fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer
    fun iconPadding(iconPadding: Double): SymbolLayer
    fun iconOffset(iconOffset: List<Double>): SymbolLayer
    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer
    fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer
    fun iconSize(iconSize: Double): SymbolLayer
    fun textField(textField: String): SymbolLayer
    fun textField(textField: Expression): SymbolLayer
    fun textSize(textSize: Double): SymbolLayer
    fun textColor(textColor: Int): SymbolLayer
    fun textColor(textColor: Expression): SymbolLayer
    fun textFont(textFont: List<String>): SymbolLayer
    fun textAnchor(textAnchor: TextAnchor): SymbolLayer
    fun textAllowOverlap(textAllowOverlap: Boolean): SymbolLayer
    fun textIgnorePlacement(textIgnorePlacement: Boolean): SymbolLayer
    fun symbolPlacement(symbolPlacement: SymbolPlacement): SymbolLayer
    fun symbolSpacing(symbolSpacing: Double): SymbolLayer
    fun symbolSortKey(symbolSortKey: Expression): SymbolLayer
}

class SymbolLayer(layerId: String, override val sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun getType(): String = "symbol"

    private fun set(name: String, value: Any): SymbolLayer = apply { setProperty(name, value) }

    override fun filter(filter: Expression) = set("filter", filter)
    override fun minZoom(minZoom: Double) = set("minzoom", minZoom)
    override fun maxZoom(maxZoom: Double) = set("maxzoom", maxZoom)
    override fun iconImage(iconImage: String) = set("icon-image", iconImage)
    override fun iconImage(iconImage: Expression) = set("icon-image", iconImage)
    override fun iconRotate(iconRotate: Double) = set("icon-rotate", iconRotate)
    override fun iconAnchor(iconAnchor: IconAnchor) = set("icon-anchor", iconAnchor.value)
    override fun iconPadding(iconPadding: Double) = set("icon-padding", iconPadding)
    override fun iconOffset(iconOffset: List<Double>) = set("icon-offset", iconOffset)
    override fun iconAllowOverlap(iconAllowOverlap: Boolean) = set("icon-allow-overlap", iconAllowOverlap)
    override fun iconIgnorePlacement(iconIgnorePlacement: Boolean) = set("icon-ignore-placement", iconIgnorePlacement)
    override fun iconSize(iconSize: Double) = set("icon-size", iconSize)
    override fun textField(textField: String) = set("text-field", textField)
    override fun textField(textField: Expression) = set("text-field", textField)
    override fun textSize(textSize: Double) = set("text-size", textSize)
    /**
     * In this stub the colour int is stored as a plain number literal, whereas the Mapbox
     * SymbolLayer first turns a colour int into an rgba expression.
     */
    override fun textColor(textColor: Int) = set("text-color", textColor)
    override fun textColor(textColor: Expression) = set("text-color", textColor)
    override fun textFont(textFont: List<String>) = set("text-font", textFont)
    override fun textAnchor(textAnchor: TextAnchor) = set("text-anchor", textAnchor.value)
    override fun textAllowOverlap(textAllowOverlap: Boolean) = set("text-allow-overlap", textAllowOverlap)
    override fun textIgnorePlacement(textIgnorePlacement: Boolean) = set("text-ignore-placement", textIgnorePlacement)
    override fun symbolPlacement(symbolPlacement: SymbolPlacement) = set("symbol-placement", symbolPlacement.value)
    override fun symbolSpacing(symbolSpacing: Double) = set("symbol-spacing", symbolSpacing)
    override fun symbolSortKey(symbolSortKey: Expression) = set("symbol-sort-key", symbolSortKey)
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
