package app.map.layer

import com.mapbox.maps.MapboxMap

/** Something drawn on a map. */
interface MapLayer {
    val map: MapboxMap
}

/** A layer of the given map. */
class MapLayerImpl(override val map: MapboxMap) : MapLayer
