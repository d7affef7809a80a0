// Stand-in for the Mapbox Maps GesturesUtils extension functions (Mapbox Maps SDK, not served).
@file:JvmName("GesturesUtils")

package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate

fun MapPluginExtensionsDelegate.addOnMapClickListener(listener: OnMapClickListener) {
    gesturesPlugin { addOnMapClickListener(listener) }
}

fun MapPluginExtensionsDelegate.removeOnMapClickListener(listener: OnMapClickListener) {
    gesturesPlugin { removeOnMapClickListener(listener) }
}

fun MapPluginExtensionsDelegate.addOnMapLongClickListener(listener: OnMapLongClickListener) {
    gesturesPlugin { addOnMapLongClickListener(listener) }
}

fun MapPluginExtensionsDelegate.removeOnMapLongClickListener(listener: OnMapLongClickListener) {
    gesturesPlugin { removeOnMapLongClickListener(listener) }
}

fun MapPluginExtensionsDelegate.addOnFlingListener(listener: OnFlingListener) {
    gesturesPlugin { addOnFlingListener(listener) }
}

fun MapPluginExtensionsDelegate.removeOnFlingListener(listener: OnFlingListener) {
    gesturesPlugin { removeOnFlingListener(listener) }
}

fun MapPluginExtensionsDelegate.addOnMoveListener(listener: OnMoveListener) {
    gesturesPlugin { addOnMoveListener(listener) }
}

fun MapPluginExtensionsDelegate.removeOnMoveListener(listener: OnMoveListener) {
    gesturesPlugin { removeOnMoveListener(listener) }
}

fun MapPluginExtensionsDelegate.addOnScaleListener(listener: OnScaleListener) {
    gesturesPlugin { addOnScaleListener(listener) }
}

fun MapPluginExtensionsDelegate.removeOnScaleListener(listener: OnScaleListener) {
    gesturesPlugin { removeOnScaleListener(listener) }
}
