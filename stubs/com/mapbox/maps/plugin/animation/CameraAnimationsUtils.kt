// Stand-in for the Mapbox Maps CameraAnimationsUtils extension functions (Mapbox Maps SDK, not served).
@file:JvmName("CameraAnimationsUtils")

package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate

fun MapPluginExtensionsDelegate.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    cameraAnimationsPlugin { easeTo(cameraOptions, animationOptions) }
