/*
 * Moves a Mapbox camera either to fit a geometry or to a center with optional zoom, bearing and
 * pitch, turning the screen padding into edge insets. If the map is smaller than the padding, the
 * move is put off: a one-shot camera-change listener is registered, and on the next camera change
 * it removes itself and calls the same method again, which may put the move off once more. The
 * animation config decides the result: EXIT does nothing, ENTER jumps with setCamera, and a
 * MarkerAnimationConfig eases with its duration and its interpolator, if it has one.
 */
package app.camera

import android.view.animation.Interpolator
import app.map.search.LatLng as GeoPoint
import geo.LatLngBounds as ScreenPadding
import app.location.utils.toMapboxPoint
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import kotlin.jvm.internal.Ref
import markers.AnimationConfig
import markers.AnimationListener
import markers.MarkerAnimationConfig
import markers.Transition

public object CameraMoveHelper {
  // True while the map is smaller than the requested padding (e.g. not laid out yet).
  @JvmStatic
  public fun isMapTooSmall(map: MapboxMap, padding: ScreenPadding?): Boolean {
    // Width is compared with left plus right, and height with top plus bottom. For example, a
    // width of 300 against left 200 and right 150 (350 in all) counts as too small, and a null
    // padding adds up to 0.
    return map.getSize().width < (padding?.left ?: 0.0) + (padding?.right ?: 0.0) || map.getSize().height < (padding?.top ?: 0.0) + (padding?.bottom ?: 0.0)
  }
  
  @JvmStatic
  public fun moveCameraToGeometry(
    map: MapboxMap,
    geometry: Geometry,
    padding: ScreenPadding?,
    bearing: Double?,
    animation: AnimationConfig,
    callback: AnimationListener?
  ) {
    if(isMapTooSmall(map, padding)) {
      // The holder is filled after the listener is built, so that the listener can later find
      // itself in the holder and unregister.
      val holder: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
      holder.element = OneShotCameraListener(holder, map, geometry, padding, bearing, animation, callback)
      map.addOnCameraChangeListener(holder.element as OnCameraChangeListener)
      return
    }
    // EdgeInsets takes top, left, bottom and right in that order, and each missing padding side
    // becomes 0.
    val edgeInsets: EdgeInsets = EdgeInsets((padding?.top ?: 0.0), (padding?.left ?: 0.0), (padding?.bottom ?: 0.0), (padding?.right ?: 0.0))
    // When no bearing is given, the current camera bearing is kept, so the fit does not rotate the
    // map.
    val cameraOptions: CameraOptions = map.cameraForGeometry(geometry, edgeInsets, bearing ?: map.getCameraState().getBearing())
    // A config that matches none of these branches leaves the camera unchanged.
    when(animation) {
      Transition.EXIT -> return
      is MarkerAnimationConfig -> {
        callback?.onAnimationDone()
        map.easeTo(cameraOptions, MapAnimationOptions.mapAnimationOptions {
            if(callback != null) {
              animatorListener(callback)
            }
            val easing: Interpolator? = animation.interpolator
            if(easing != null) {
              interpolator(easing)
            }
            duration(animation.duration)
          })
      }
      Transition.ENTER -> map.setCamera(cameraOptions)
    }
  }
  
  @JvmStatic
  public fun moveCameraToCenter(
    map: MapboxMap,
    center: GeoPoint? = null,
    padding: ScreenPadding? = null,
    zoom: Double? = null,
    bearing: Double? = null,
    pitch: Double? = null,
    animation: AnimationConfig = Transition.ENTER,
    callback: AnimationListener? = null
  ) {
    if(isMapTooSmall(map, padding)) {
      val holder: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
      holder.element = OneShotCameraPaddingListener(holder, map, center, padding, zoom, bearing, pitch, animation, callback)
      map.addOnCameraChangeListener(holder.element as OnCameraChangeListener)
      return
    }
    // Only the values that were given are set on the options.
    val builder = CameraOptions.Builder()
    if(center != null) {
      builder.center(toMapboxPoint(center))
    }
    if(padding != null) {
      val edgeInsets: EdgeInsets = EdgeInsets(padding.top, padding.left, padding.bottom, padding.right)
      builder.padding(edgeInsets)
    }
    if(zoom != null) {
      builder.zoom(zoom)
    }
    if(bearing != null) {
      builder.bearing(bearing)
    }
    if(pitch != null) {
      builder.pitch(pitch)
    }
    val options: CameraOptions = builder.build()
    // Unlike moveCameraToGeometry, any config other than EXIT, ENTER or a MarkerAnimationConfig
    // throws NoWhenBranchMatchedException here.
    when(animation) {
      Transition.EXIT -> return
      is MarkerAnimationConfig -> {
        callback?.onAnimationDone()
        map.easeTo(options, MapAnimationOptions.mapAnimationOptions {
            if(callback != null) {
              animatorListener(callback)
            }
            val easing: Interpolator? = animation.interpolator
            if(easing != null) {
              interpolator(easing)
            }
            duration(animation.duration)
          })
      }
      Transition.ENTER -> map.setCamera(options)
      else -> throw NoWhenBranchMatchedException()
    }
  }
  
  @JvmStatic
  public fun moveCameraToLine(
    map: MapboxMap,
    line: LineString,
    padding: ScreenPadding?,
    animation: AnimationConfig
  ) {
    // Fits the line with the current bearing kept and no callback.
    moveCameraToGeometry(map, line, padding, null, animation, null)
  }
}
