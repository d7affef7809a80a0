package mapsource

/**
 * Settings of a GeoJSON map source, read by app.map.style.GeoJsonSourceInit when it builds the
 * source: [tolerance] is the Douglas-Peucker simplification tolerance of the source's geometry.
 */
class SourceConfig(val tolerance: Double)
