/*
 * Map callbacks that ignore their input: both LatLng handlers return false, and the CameraState
 * handler does nothing.
 */
package app.map.camera

import app.map.search.LatLng

val selectedAction: (LatLng) -> Boolean = { marker ->
    false
}

val clickedAction: (CameraState) -> Unit = { item ->
}

val longPressedAction: (LatLng) -> Boolean = { item ->
    false
}
