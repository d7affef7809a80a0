package app.map.geometry

/** Insets in pixels from the map's top, left, bottom and right edges. */
typealias MapInsets = com.mapbox.maps.EdgeInsets
