package app.map.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import app.map.geometry.MapInsets
import app.map.render.ImageCaptureCallback
import com.mapbox.maps.MapView

/**
 * The view markers are drawn over: the map view, and the last image captured of it for each
 * style (used where a still picture of the map stands in for the live map).
 */
class MarkerOverlay(val mapView: MapView) {
    val images: MutableMap<String?, Bitmap> = HashMap()

    companion object {
        /**
         * Loads [style] on the overlay's map when one is given, then draws the map view without
         * the [insets] into a bitmap, keeps it under the style and hands it to [callback].
         */
        @JvmStatic fun captureAndUpdateMapImage(
            overlay: MarkerOverlay,
            style: String?,
            insets: MapInsets,
            callback: ImageCaptureCallback,
        ) {
            val capture = {
                val view = overlay.mapView
                val width = (view.width - insets.left - insets.right).toInt().coerceAtLeast(1)
                val height = (view.height - insets.top - insets.bottom).toInt().coerceAtLeast(1)
                val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(image)
                canvas.translate(-insets.left.toFloat(), -insets.top.toFloat())
                view.draw(canvas)
                overlay.images[style] = image
                callback.onImageCaptured(image)
            }
            if (style != null) {
                overlay.mapView.getMapboxMap().loadStyleUri(style) { capture() }
            } else {
                capture()
            }
        }
    }
}
