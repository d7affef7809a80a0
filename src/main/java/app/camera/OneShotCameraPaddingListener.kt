/*
 * Keeps the arguments of a moveCameraToCenter call that was delayed because the map was smaller
 * than its padding, along with the holder in which that call stored this listener. On the first
 * camera change it first unregisters the listener taken from the holder. It then repeats the call
 * with the same center, padding, zoom, bearing, pitch, animation and callback, and a map that is
 * still too small delays it again.
 */
package app.camera

import app.map.search.LatLng as GeoPoint
import geo.LatLngBounds as ScreenPadding
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import kotlin.jvm.internal.Ref
import markers.AnimationConfig
import markers.AnimationListener

/** Unregisters itself on the first camera change and retries moving the camera to the center. */
public class OneShotCameraPaddingListener(@JvmField public val holder: Ref.ObjectRef<Any?>, @JvmField public val map: MapboxMap, @JvmField public val center: GeoPoint?, @JvmField public val padding: ScreenPadding?, @JvmField public val zoom: Double?, @JvmField public val bearing: Double?, @JvmField public val pitch: Double?, @JvmField public val animation: AnimationConfig, @JvmField public val callback: AnimationListener?) : OnCameraChangeListener {
  override fun onCameraChanged(eventData: CameraChangedEventData) {
    val listener = holder.element as OnCameraChangeListener?
    if(listener != null) {
      map.removeOnCameraChangeListener(listener)
    }
    CameraMoveHelper.moveCameraToCenter(map, center, padding, zoom, bearing, pitch, animation, callback)
  }
}
