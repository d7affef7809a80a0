// Stand-in for the Mapbox Maps LocationComponentUtils extension properties (Mapbox Maps SDK, not served).
@file:JvmName("LocationComponentUtils")

package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

val MapView.location: LocationComponentPlugin
    @JvmName("getLocationComponent")
    get() = locationComponent

val MapView.location2: LocationComponentPlugin2
    @JvmName("getLocationComponent2")
    get() = locationComponent
