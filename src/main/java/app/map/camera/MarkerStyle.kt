package app.map.camera

/** How markers are drawn: the id of the map style source that holds them. */
class MarkerStyle(val source: String)
