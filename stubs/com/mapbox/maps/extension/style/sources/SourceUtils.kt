// Stand-in for the Mapbox Maps SourceUtils extension functions (Mapbox Maps SDK, not served).
@file:JvmName("SourceUtils")

package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style

fun Style.addSource(source: Source) = source.bindTo(this)

fun Style.getSource(sourceId: String): Source? {
    val source = findSource(sourceId)
    if (source == null) {
        MapboxLogger.logE("Mbgl-SourceUtils", "Source with id $sourceId is not in the style")
    }
    return source
}
