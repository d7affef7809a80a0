// Stand-in for the Mapbox Maps style Source (Mapbox Maps SDK, not served).
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    var delegate: Style? = null
        internal set

    abstract fun getType(): String

    fun bindTo(style: Style) {
        style.addStyleSource(this)
    }
}
