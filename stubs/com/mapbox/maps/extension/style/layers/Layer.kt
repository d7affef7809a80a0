// Stand-in for the Mapbox Maps style Layer (Mapbox Maps SDK, not served): a layer keeps its properties; nothing is drawn.
package com.mapbox.maps.extension.style.layers

import com.mapbox.bindgen.Value
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String, open val sourceId: String?) {
    internal val properties = LinkedHashMap<String, Value>()
    var delegate: Style? = null
        internal set

    abstract fun getType(): String

    /** Adds this layer to [style] at [position] (null: on top). */
    fun bindTo(style: Style, position: LayerPosition? = null) {
        style.addStyleLayer(this, position)
    }

    fun setProperty(name: String, value: Any) {
        val wrapped = when (value) {
            is Value -> value
            else -> Expression.literal(value)
        }
        properties[name] = wrapped
    }

    fun getPropertyValue(name: String): Value? = properties[name]

    open val visibility: Visibility?
        get() = (properties["visibility"] as? Expression)?.literalValue?.let { v -> Visibility.values().firstOrNull { it.value == v } }

    fun visibility(visibility: Visibility): Layer = apply { setProperty("visibility", visibility.value) }

    open val minZoom: Double? get() = (properties["minzoom"] as? Expression)?.literalValue as? Double

    open val maxZoom: Double? get() = (properties["maxzoom"] as? Expression)?.literalValue as? Double

    /** The filter set on this layer, if any. */
    val filter: Expression? get() = properties["filter"] as? Expression
}
