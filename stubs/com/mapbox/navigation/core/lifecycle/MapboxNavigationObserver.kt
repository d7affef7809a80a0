// Stand-in for the Mapbox Navigation MapboxNavigationObserver (Mapbox Navigation SDK, not served).
package com.mapbox.navigation.core.lifecycle

import com.mapbox.navigation.core.MapboxNavigation

interface MapboxNavigationObserver {
    fun onAttached(mapboxNavigation: MapboxNavigation)
    fun onDetached(mapboxNavigation: MapboxNavigation)
}
