// Stand-in for the Mapbox Maps Style (Mapbox Maps SDK, not served): keeps the images, sources and layers the code adds, in order.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {
    private val images = LinkedHashMap<String, Bitmap>()
    private val sources = LinkedHashMap<String, Source>()
    private val layers = ArrayList<Layer>()

    var styleTransition: TransitionOptions = TransitionOptions.Builder().build()

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    /**
     * Always true in this stub, unlike Mapbox, where it stays false until the style and all its
     * sources and images have finished loading.
     */
    fun isStyleLoaded(): Boolean = true

    @Synchronized
    fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None> {
        images[imageId] = bitmap
        return ExpectedFactory.createNone()
    }

    @Synchronized
    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    @Synchronized
    fun hasStyleImage(imageId: String): Boolean = images.containsKey(imageId)

    @Synchronized
    fun removeStyleImage(imageId: String): Expected<String, None> =
        if (images.remove(imageId) != null) ExpectedFactory.createNone()
        else ExpectedFactory.createError("Image $imageId is not in the style")

    @Synchronized
    fun addStyleSource(source: Source): Expected<String, None> {
        if (sources.containsKey(source.sourceId)) {
            return ExpectedFactory.createError("Source ${source.sourceId} already exists")
        }
        sources[source.sourceId] = source
        source.delegate = this
        return ExpectedFactory.createNone()
    }

    @Synchronized
    fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)

    @Synchronized
    fun findSource(sourceId: String): Source? = sources[sourceId]

    @Synchronized
    fun removeStyleSource(sourceId: String): Expected<String, None> {
        if (layers.any { it.sourceId == sourceId }) {
            return ExpectedFactory.createError("Source $sourceId is in use by a layer")
        }
        val removed = sources.remove(sourceId) ?: return ExpectedFactory.createError("Source $sourceId is not in the style")
        removed.delegate = null
        return ExpectedFactory.createNone()
    }

    @Synchronized
    fun addStyleLayer(layer: Layer, position: LayerPosition?): Expected<String, None> {
        if (layers.any { it.layerId == layer.layerId }) {
            return ExpectedFactory.createError("Layer ${layer.layerId} already exists")
        }
        layers.add(indexFor(position), layer)
        layer.delegate = this
        return ExpectedFactory.createNone()
    }

    private fun indexFor(position: LayerPosition?): Int {
        if (position == null) return layers.size
        position.above?.let { above -> layers.indexOfFirst { it.layerId == above }.takeIf { it >= 0 }?.let { return it + 1 } }
        position.below?.let { below -> layers.indexOfFirst { it.layerId == below }.takeIf { it >= 0 }?.let { return it } }
        position.at?.let { return it.coerceIn(0, layers.size) }
        return layers.size
    }

    @Synchronized
    fun moveStyleLayer(layerId: String, position: LayerPosition?): Expected<String, None> {
        val layer = findLayer(layerId) ?: return ExpectedFactory.createError("Layer $layerId is not in the style")
        layers.remove(layer)
        layers.add(indexFor(position), layer)
        return ExpectedFactory.createNone()
    }

    @Synchronized
    fun styleLayerExists(layerId: String): Boolean = layers.any { it.layerId == layerId }

    @Synchronized
    fun findLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    /** Layer ids from the bottom to the top. */
    @Synchronized
    fun getStyleLayerIds(): List<String> = layers.map { it.layerId }

    @Synchronized
    fun getLayersTopDown(): List<Layer> = layers.reversed()

    @Synchronized
    fun removeStyleLayer(layerId: String): Expected<String, None> {
        val layer = findLayer(layerId) ?: return ExpectedFactory.createError("Layer $layerId is not in the style")
        layers.remove(layer)
        layer.delegate = null
        return ExpectedFactory.createNone()
    }

    /**
     * Any property name and value are stored here without checks, whereas the Mapbox SDK checks
     * both against the layer type and returns an error for ones the layer does not support.
     */
    @Synchronized
    fun setStyleLayerProperty(layerId: String, property: String, value: Value): Expected<String, None> {
        val layer = findLayer(layerId) ?: return ExpectedFactory.createError("Layer $layerId is not in the style")
        layer.setProperty(property, value)
        return ExpectedFactory.createNone()
    }

    /**
     * A missing layer throws here, whereas the Mapbox SDK returns a value of kind UNDEFINED for it
     * rather than throwing.
     */
    @Synchronized
    fun getStyleLayerProperty(layerId: String, property: String): StylePropertyValue {
        val layer = findLayer(layerId) ?: throw IllegalArgumentException("Layer $layerId is not in the style")
        val value = when (property) {
            "source" -> layer.sourceId?.let { Value(it) }
            "type" -> Value(layer.getType())
            else -> layer.getPropertyValue(property)
        } ?: return StylePropertyValue(Value(""), StylePropertyValueKind.UNDEFINED)
        val kind = if (value is Expression && !value.isLiteral()) StylePropertyValueKind.EXPRESSION else StylePropertyValueKind.CONSTANT
        return StylePropertyValue(value, kind)
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
        const val OUTDOORS = "mapbox://styles/mapbox/outdoors-v11"
        const val LIGHT = "mapbox://styles/mapbox/light-v10"
        const val DARK = "mapbox://styles/mapbox/dark-v10"
        const val SATELLITE = "mapbox://styles/mapbox/satellite-v9"
        const val SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v11"
    }
}
