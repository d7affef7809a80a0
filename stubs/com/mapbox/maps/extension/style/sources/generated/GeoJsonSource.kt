// Stand-in for the Mapbox Maps GeoJsonSource (Mapbox Maps SDK, not served): keeps its features for queries.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(builder: Builder) : Source(builder.sourceId) {
    @Volatile
    var features: List<Feature> = builder.features
        private set
    val maxzoom: Long? = builder.maxzoom
    val tolerance: Double? = builder.tolerance
    val cluster: Boolean = builder.cluster
    val clusterRadius: Long = builder.clusterRadius
    val clusterMaxZoom: Long? = builder.clusterMaxZoom

    override fun getType(): String = "geojson"

    fun data(value: String): GeoJsonSource = apply { features = parse(value) }
    fun feature(value: Feature): GeoJsonSource = apply { features = listOf(value) }
    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { features = value.features().orEmpty() }
    fun geometry(value: Geometry): GeoJsonSource = apply { features = listOf(Feature.fromGeometry(value)) }

    class Builder(val sourceId: String) {
        internal var features: List<Feature> = emptyList()
        internal var maxzoom: Long? = null
        internal var tolerance: Double? = null
        internal var cluster: Boolean = false
        internal var clusterRadius: Long = 50
        internal var clusterMaxZoom: Long? = null

        fun data(value: String): Builder = apply { features = parse(value) }
        fun feature(value: Feature): Builder = apply { features = listOf(value) }
        fun featureCollection(value: FeatureCollection): Builder = apply { features = value.features().orEmpty() }
        fun geometry(value: Geometry): Builder = apply { features = listOf(Feature.fromGeometry(value)) }
        fun maxzoom(value: Long): Builder = apply { maxzoom = value }
        fun tolerance(value: Double): Builder = apply { tolerance = value }
        fun cluster(value: Boolean): Builder = apply { cluster = value }
        fun clusterRadius(value: Long): Builder = apply { clusterRadius = value }
        fun clusterMaxZoom(value: Long): Builder = apply { clusterMaxZoom = value }
        fun build(): GeoJsonSource = GeoJsonSource(this)
    }

    private companion object {
        /**
         * This stub keeps only features parsed from the text. A URL, a bare geometry, or text
         * without a quoted "Feature" or "FeatureCollection" type therefore gives no features,
         * whereas the Mapbox source accepts a URL or any inline GeoJSON as its data.
         */
        fun parse(json: String): List<Feature> =
            if (json.isBlank()) emptyList() else when {
                json.contains("\"FeatureCollection\"") -> FeatureCollection.fromJson(json).features().orEmpty()
                json.contains("\"Feature\"") -> listOf(Feature.fromJson(json))
                else -> emptyList()
            }
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
