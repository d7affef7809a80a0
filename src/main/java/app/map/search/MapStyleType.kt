package app.map.search

import com.mapbox.maps.Style

/**
 * The map styles the app shows, with the style URI the map and the offline style packs load.
 */
enum class MapStyleType(val styleUri: String) {
    OUTDOORS(Style.OUTDOORS),
}
